/*
 * Registers the event listener, wires the /visualupdates executor and tab completer, then writes
 * the default settings.
 */
package EldaDor;

import EldaDor.Events.Events;
import EldaDor.Functions.Commands;
import EldaDor.Functions.CommandsTabCompleter;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Global switch flipped by the ToggleTags command.
     */
    public static boolean ToggleTags = true;

    @Override
    public void onEnable() {

        Bukkit.getPluginManager().registerEvents(new Events(), this);
        getCommand("visualupdates").setExecutor(new Commands());
        getCommand("visualupdates").setTabCompleter(new CommandsTabCompleter());
        // Config is first loaded here, after the plugin is registered, which its static fields
        // need.
        Config.setup();

    }

    @Override
    public void onDisable() {
    }
}
