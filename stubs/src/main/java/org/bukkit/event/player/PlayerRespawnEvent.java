// Bukkit API stand-in.
package org.bukkit.event.player;

public class PlayerRespawnEvent extends org.bukkit.event.Event {
    public PlayerRespawnEvent(org.bukkit.entity.Player player) { super(player); }
}
