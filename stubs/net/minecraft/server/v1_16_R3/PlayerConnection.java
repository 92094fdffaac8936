// Stand-in for the 1.16.5 server, not the server itself.
package net.minecraft.server.v1_16_R3;

/** Stands for the player's client: prints each packet it gets as a line naming the player. */
public class PlayerConnection {

    private final String name;

    PlayerConnection(String name) {
        this.name = name;
    }

    public void sendPacket(Object packet) {
        System.out.println(name + " got " + packet);
    }
}
