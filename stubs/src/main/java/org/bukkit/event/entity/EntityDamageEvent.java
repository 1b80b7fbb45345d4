// Bukkit API stand-in.
package org.bukkit.event.entity;

public class EntityDamageEvent extends org.bukkit.event.Event {
    public enum DamageCause { FALL, ENTITY_ATTACK }

    /**
     * Any object, where Bukkit requires an Entity.
     */
    final Object entity;
    final DamageCause cause;

    public EntityDamageEvent(Object entity, DamageCause cause) {
        this.entity = entity;
        this.cause = cause;
    }

    public Object getEntity() { return entity; }
    public DamageCause getCause() { return cause; }
}
