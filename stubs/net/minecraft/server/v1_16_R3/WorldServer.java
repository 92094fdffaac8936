// Stand-in for the 1.16.5 server, not the server itself.
package net.minecraft.server.v1_16_R3;

public class WorldServer {
}
