// Bukkit API stand-in: every event here can be cancelled.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {
    Player player;
    boolean cancelled;

    public Event() {}
    public Event(Player player) { this.player = player; }
    /**
     * Bukkit's Event has no such getter; null here unless given.
     */
    public Player getPlayer() { return player; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
    public String toString() { return getClass().getSimpleName(); }
}
