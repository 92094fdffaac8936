// Stand-in for the 1.16.5 server, not the server itself.
package net.minecraft.server.v1_16_R3;

public class PacketPlayOutSpawnEntity {

    private final String text;

    public PacketPlayOutSpawnEntity(EntityArmorStand entity) {
        text = "spawn #" + entity.getId() + " at " + round(entity.x) + " " + round(entity.y) + " " + round(entity.z);
    }

    /**
     * The real packet sends coordinates unrounded.
     */
    private static double round(double value) {
        return Math.round(value * 1000) / 1000.0;
    }

    @Override
    public String toString() {
        return text;
    }
}
