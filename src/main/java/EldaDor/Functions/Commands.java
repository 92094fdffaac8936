/*
 * Handles /visualupdates for players with EldaDor.admin: reload rereads the settings file and
 * ToggleTags flips Main.ToggleTags, which every event handler checks before creating tags.
 */
package EldaDor.Functions;

import EldaDor.Config;
import EldaDor.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Senders that are not players, such as the console, fall through to return false.
        if(sender instanceof Player){
            if(label.equalsIgnoreCase("visualupdates")){

                if(!sender.hasPermission("EldaDor.admin")){
                    sender.sendMessage(ChatColor.RED + "You don't have permission");
                    // Returning false also makes Bukkit show the command's usage text.
                    return false;
                }

                // The length check keeps args[0] from throwing when no argument is given.
                if(args.length > 0 && args[0].equalsIgnoreCase("reload")){
                    Config.reload();
                    sender.sendMessage(ChatColor.GOLD + "Config has been reloaded");
                    return true;
                }
                if(args.length > 0 && args[0].equalsIgnoreCase("ToggleTags")){
                    Main.ToggleTags = !Main.ToggleTags;
                    sender.sendMessage(ChatColor.GREEN + "Tags Enabled: " + ChatColor.GRAY + Main.ToggleTags);
                    return true;
                }
                sender.sendMessage(ChatColor.RED + "Invalid Command");
            }
        }
        return false;
    }
}
