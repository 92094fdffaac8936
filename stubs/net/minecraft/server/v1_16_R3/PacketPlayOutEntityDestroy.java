// Stand-in for the 1.16.5 server, not the server itself.
package net.minecraft.server.v1_16_R3;

import java.util.Arrays;

public class PacketPlayOutEntityDestroy {

    private final int[] ids;

    public PacketPlayOutEntityDestroy(int... ids) {
        this.ids = ids;
    }

    @Override
    public String toString() {
        return "destroy " + Arrays.toString(ids);
    }
}
