// Stand-in for the 1.16.5 server, not the server itself.
package org.bukkit.craftbukkit.v1_16_R3;

import net.minecraft.server.v1_16_R3.WorldServer;

import org.bukkit.World;

public class CraftWorld implements World {

    private final WorldServer handle = new WorldServer();

    public WorldServer getHandle() {
        return handle;
    }
}
