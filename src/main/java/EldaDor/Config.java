/*
 * Creates, fills and reads the plugin's YAML settings file inside its data folder. setup makes the
 * folder and file, registers a default for every tag setting, and saves so that keys missing from
 * the file are filled in while values already in it stay. get and reload both parse the file again
 * from disk into the shared static field, and get also returns it.
 */
package EldaDor;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

    /**
     * Both fields resolve the plugin by name when the class loads, so Config must not be touched
     * before the EldaDor plugin is registered.
     */
    static File plugin = Bukkit.getPluginManager().getPlugin("EldaDor").getDataFolder();
    static File f = new File(Bukkit.getPluginManager().getPlugin("EldaDor").getDataFolder(), "Config.yml");
    static YamlConfiguration file;

    public static void setup(){
        if(!plugin.exists()){
            plugin.mkdir();
        }
        file = YamlConfiguration.loadConfiguration(f);

        try{
            f.createNewFile();
        } catch (IOException e){
            Bukkit.broadcastMessage("Config Couldn't be created");
        }
        // These placeholders stay literal in the saved strings; Functions.AmountToString replaces
        // %amount% and the tame handler in Events replaces %name% when a tag is built.
        String Amount = "%amount%";
        String Name = "%name%";

        file.addDefault("Global.Tag.Limit", 1000);
        file.addDefault("Global.ChatTag.Limit", 1000);

        file.addDefault("Healed.Enabled", true);
        file.addDefault("Healed.String", "&a+" + Amount);
        file.addDefault("Healed.Lifetime", 30);
        file.addDefault("Healed.Vec", "Vector;0;0.05;0");


        file.addDefault("Damage.Enabled", true);
        file.addDefault("Damage.String", "&c-" + Amount);
        file.addDefault("Damage.Lifetime", 30);
        file.addDefault("Damage.Vec", "Vector;0;0.05;0");

        file.addDefault("Food.Enabled", true);
        file.addDefault("Food.String", "&d♨" + Amount);
        file.addDefault("Food.Lifetime", 30);
        file.addDefault("Food.Vec", "Vector;0;0.05;0");


        file.addDefault("Tamed.Enabled", true);
        file.addDefault("Tamed.String", "&eTamed A " + Name);
        file.addDefault("Tamed.Lifetime", 30);
        file.addDefault("Tamed.Vec", "Vector;0;0.05;0");


        file.addDefault("Chat.Enabled", true);
        file.addDefault("Chat.Height.Start", 1.7);
        file.addDefault("Chat.Height.Gap", 0.3);
        file.addDefault("Chat.Lifetime", 30);
        file.addDefault("Chat.Format", "%player% %message%");


        file.options().copyHeader(true);
        // With copyDefaults on, save writes each default whose key is absent, so a new file gets
        // the full set and an edited file keeps its edited values.
        file.options().copyDefaults(true);
        try {
            file.save(f);
        } catch (IOException e){
            Bukkit.broadcastMessage("Config Couldn't be saved");
        }
    }

    public static YamlConfiguration get(){
        // Rereads the file on every call, so edits on disk show up at the next event even without
        // reload.
        return file = YamlConfiguration.loadConfiguration(f);
    }

    public static void reload(){
        file = YamlConfiguration.loadConfiguration(f);

    }






}
