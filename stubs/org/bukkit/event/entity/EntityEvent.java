// Stand-in for the 1.16.5 server, not the server itself.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public abstract class EntityEvent {

    protected final Entity entity;

    protected EntityEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
