// Stand-in for the 1.16.5 server, not the server itself.
package net.minecraft.server.v1_16_R3;

public class PacketPlayOutEntityMetadata {

    private final String text;

    /**
     * all is ignored; when false, the server sends only changed entries.
     */
    public PacketPlayOutEntityMetadata(int id, DataWatcher watcher, boolean all) {
        text = "metadata #" + id + " name '" + (watcher.customName == null ? "" : watcher.customName.getText()) + "'"
                + (watcher.customNameVisible ? " nameVisible" : "") + (watcher.noGravity ? " noGravity" : "")
                + (watcher.invisible ? " invisible" : "") + (watcher.marker ? " marker" : "");
    }

    @Override
    public String toString() {
        return text;
    }
}
