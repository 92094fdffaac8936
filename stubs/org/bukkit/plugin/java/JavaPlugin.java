// Stand-in for the 1.16.5 server, not the server itself.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private String name;
    private File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Called by the stand-in server with plugin.yml's contents before onEnable. */
    @SuppressWarnings("unchecked")
    public final void init(Map<String, Object> description, File serverFolder) {
        name = (String) description.get("name");
        dataFolder = new File(new File(serverFolder, "plugins"), name);
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        // Keeps only usage; unlike Bukkit, aliases, description and permission are ignored.
        if (declared != null) declared.forEach((n, c) -> commands.put(n, new PluginCommand(c == null ? null : (String) c.get("usage"))));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    /** Null for a command that plugin.yml does not declare. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
