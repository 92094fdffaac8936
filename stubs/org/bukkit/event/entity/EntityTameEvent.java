// Stand-in for the 1.16.5 server, not the server itself.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Not cancellable here, unlike the server's event.
 */
public class EntityTameEvent extends EntityEvent {

    private final Entity owner;

    public EntityTameEvent(Entity entity, Entity owner) {
        super(entity);
        this.owner = owner;
    }

    public Entity getOwner() {
        return owner;
    }
}
