// Stand-in for the 1.16.5 server, not the server itself.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String permission);
}
