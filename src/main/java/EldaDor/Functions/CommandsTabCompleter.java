/*
 * Suggests the subcommands of /visualupdates for the first argument only.
 */
package EldaDor.Functions;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class CommandsTabCompleter implements TabCompleter {

    public static ArrayList<String> cmds = new ArrayList<String>();

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        // Rebuilding the static list on each call keeps it at exactly two entries.
        initializeCommands();
        List<String> returnList = new ArrayList<>();
        if(args.length == 1){
            // For example, typing "re" matches only reload, while "ag" matches only ToggleTags.
            for(String p : cmds){
                // Matching is a substring test on the lowercased name and the lowercased typed text.
                if(p.toLowerCase().contains(args[0].toLowerCase())) returnList.add(p);
            }
            return returnList;
        }

        // Returning null lets Bukkit fall back to its default completion, usually online player
        // names.
        return null;
    }

    public void initializeCommands(){
        cmds.clear();
        cmds.add("reload");
        cmds.add("ToggleTags");
    }

}
