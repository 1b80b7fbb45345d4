// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent extends org.bukkit.event.Event {
    public PlayerDeathEvent(Player player) { super(player); }
    public Player getEntity() { return getPlayer(); }
}
