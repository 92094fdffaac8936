// Stand-in for the 1.16.5 server, not the server itself.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final PluginManager pluginManager = new PluginManager();
    private static final Collection<Player> players = new ArrayList<>();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /** The live list of online players; the stand-in server adds to it when a player joins. */
    public static Collection<Player> getOnlinePlayers() {
        // Mutable here; the server returns an unmodifiable view.
        return players;
    }

    public static int broadcastMessage(String message) {
        for (Player p : players) p.sendMessage(message);
        System.out.println("console got message " + message);
        return players.size();
    }
}
