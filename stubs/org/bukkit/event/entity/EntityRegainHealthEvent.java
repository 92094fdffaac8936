// Stand-in for the 1.16.5 server, not the server itself.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Not cancellable here, unlike the server's event.
 */
public class EntityRegainHealthEvent extends EntityEvent {

    private final double amount;

    public EntityRegainHealthEvent(Entity entity, double amount) {
        super(entity);
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }
}
