// Stand-in for the 1.16.5 server, not the server itself.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Not cancellable here, unlike the server's event.
 */
public class EntityDamageEvent extends EntityEvent {

    private final double damage;

    public EntityDamageEvent(Entity entity, double damage) {
        super(entity);
        this.damage = damage;
    }

    public double getDamage() {
        return damage;
    }
}
