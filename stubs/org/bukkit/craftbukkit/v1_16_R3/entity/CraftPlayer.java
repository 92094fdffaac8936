// Stand-in for the 1.16.5 server, not the server itself.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import java.util.Collection;

import net.minecraft.server.v1_16_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

    private final String name;
    private final Collection<String> permissions;
    private final EntityPlayer handle;
    private Location location;

    public CraftPlayer(String name, Location location, Collection<String> permissions) {
        this.name = name;
        this.location = location;
        this.permissions = permissions;
        this.handle = new EntityPlayer(name);
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    /**
     * Bukkit's teleport returns whether it worked; this returns nothing.
     */
    public void teleport(Location location) {
        this.location = location;
    }

    @Override
    public Location getLocation() {
        return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public Player getPlayer() {
        return this;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(name + " got message " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only names given at join count here, while Bukkit also grants permissions to ops and
        // through permission defaults.
        return permissions.contains(permission);
    }
}
