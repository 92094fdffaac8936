// Stand-in for the 1.16.5 server, not the server itself.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PluginCommand extends Command {

    private final String usage;
    private CommandExecutor executor;
    private TabCompleter completer;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    /** Runs the executor; when it returns false the sender gets the usage from plugin.yml. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // No permission check here; the server tests the command's permission first.
        boolean done = executor.onCommand(sender, this, label, args);
        if (!done && usage != null) sender.sendMessage(usage.replace("<command>", label));
        return done;
    }

    /** The completer's list; where it gives null, the online players' names that start with the last argument. */
    public List<String> tabComplete(CommandSender sender, String label, String[] args) {
        List<String> list = completer == null ? null : completer.onTabComplete(sender, this, label, args);
        if (list != null) return list;
        list = new ArrayList<>();
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (p.getName().toLowerCase().startsWith(args[args.length - 1].toLowerCase())) list.add(p.getName());
        }
        return list;
    }
}
