// Stand-in for the 1.16.5 server, not the server itself: it loads the plug-in and turns typed lines into players' actions.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

    private final CraftWorld world = new CraftWorld();
    private final Map<String, CraftPlayer> players = new HashMap<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println("console got message " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private final JavaPlugin plugin;

    /** Loads the plug-in that plugin.yml on the classpath names, registers it and enables it; folder is the server's folder. */
    public StandInServer(File folder) throws Exception {
        new File(folder, "plugins").mkdirs();
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(description, folder);
        Bukkit.getPluginManager().registerPlugin(plugin);
        // onLoad is never called, though Bukkit calls it before onEnable.
        plugin.onEnable();
        System.out.println("Enabled " + plugin.getName());
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.run(line);
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        server.plugin.onDisable();
    }

    /** Carries out one typed action. */
    public void run(String line) throws Exception {
        String[] w = line.split(" ", -1);
        if (w[0].equals("join")) {
            CraftPlayer player = new CraftPlayer(w[1], new Location(world, 0, 64, 0), Arrays.asList(w).subList(2, w.length));
            players.put(w[1], player);
            // Joining fires no PlayerJoinEvent, which a real server would.
            Bukkit.getOnlinePlayers().add(player);
        } else if (w[0].equals("tick")) {
            // Ticks pass only when typed, while a real server runs 20 each second.
            for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) BukkitRunnable.tick();
        } else if (w[0].startsWith("/")) {
            command(console, w, 0);
        } else if (!players.containsKey(w[0]) || w.length < 2) {
            System.out.println("no such player or action: " + line);
        } else {
            player(players.get(w[0]), w);
        }
    }

    private void player(CraftPlayer p, String[] w) throws Exception {
        switch (w[1]) {
            case "chat":
                // Chat fires only this event, on the calling thread, and the text reaches no one;
                // a real server fires AsyncPlayerChatEvent first and broadcasts the line.
                call(new PlayerChatEvent(p, String.join(" ", Arrays.copyOfRange(w, 2, w.length))));
                break;
            case "damage":
                // The events only notify: health and food level never change here.
                call(new EntityDamageEvent(p, Double.parseDouble(w[2])));
                break;
            case "heal":
                call(new EntityRegainHealthEvent(p, Double.parseDouble(w[2])));
                break;
            case "food":
                call(new FoodLevelChangeEvent(p, Integer.parseInt(w[2])));
                break;
            case "tame":
                call(new EntityTameEvent(new Entity() {
                    @Override
                    public Location getLocation() {
                        return p.getLocation();
                    }

                    @Override
                    public String getName() {
                        return w[2];
                    }
                }, p));
                break;
            case "move":
                // Moving fires no teleport or move event, unlike a real server.
                p.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
                break;
            case "tab":
                PluginCommand c = plugin.getCommand(w[2].replaceFirst("^/", "").toLowerCase());
                System.out.println(p.getName() + " got completions " + c.tabComplete(p, w[2], Arrays.copyOfRange(w, 3, w.length)));
                break;
            default:
                if (w[1].startsWith("/")) command(p, w, 1);
                else System.out.println("no such action: " + w[1]);
        }
    }

    private void call(Object event) throws ReflectiveOperationException {
        Bukkit.getPluginManager().callEvent(event);
    }

    private void command(CommandSender sender, String[] w, int at) {
        String label = w[at].substring(1);
        PluginCommand c = plugin.getCommand(label.toLowerCase());
        if (c == null) sender.sendMessage("Unknown command");
        else c.execute(sender, label, Arrays.copyOfRange(w, at + 1, w.length));
    }
}
