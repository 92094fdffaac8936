// Stand-in for the 1.16.5 server, not the server itself.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Not cancellable here, unlike the server's event.
 */
public class FoodLevelChangeEvent extends EntityEvent {

    private final int level;

    public FoodLevelChangeEvent(Entity entity, int level) {
        super(entity);
        this.level = level;
    }

    public int getFoodLevel() {
        return level;
    }
}
