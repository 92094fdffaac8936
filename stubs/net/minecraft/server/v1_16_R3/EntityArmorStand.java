// Stand-in for the 1.16.5 server, not the server itself.
package net.minecraft.server.v1_16_R3;

public class EntityArmorStand {

    private static int nextId = 1;
    private final int id = nextId++;
    private final DataWatcher dataWatcher = new DataWatcher();
    double x, y, z;

    /**
     * World is ignored here, and setLocation drops yaw and pitch, which the server's entity keeps.
     */
    public EntityArmorStand(WorldServer world, double x, double y, double z) {
        setLocation(x, y, z, 0, 0);
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setCustomName(ChatComponentText name) { dataWatcher.customName = name; }
    public void setCustomNameVisible(boolean value) { dataWatcher.customNameVisible = value; }
    public void setNoGravity(boolean value) { dataWatcher.noGravity = value; }
    public void setInvisible(boolean value) { dataWatcher.invisible = value; }
    public void setMarker(boolean value) { dataWatcher.marker = value; }

    public int getId() {
        return id;
    }

    public DataWatcher getDataWatcher() {
        return dataWatcher;
    }
}
