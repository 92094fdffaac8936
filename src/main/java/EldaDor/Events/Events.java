/*
 * Listens for health regain, damage, hunger, taming and chat events and turns each into a floating
 * text tag built from the current settings. The four status handlers add a rising Armorstands to
 * visuals, and the chat handler adds a followingArmorstands to fas; each tag removes itself from
 * its list when its lifetime ends. Every handler first checks its Enabled switch, the shared
 * Main.ToggleTags flag and the size of its list against the global limit, so the limit caps how
 * many tags are alive at once.
 */
package EldaDor.Events;

import EldaDor.Config;
import EldaDor.Functions.Armorstands;
import EldaDor.Functions.Functions;
import EldaDor.Functions.followingArmorstands;
import EldaDor.Main;

import java.util.ArrayList;
import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.util.Vector;

public class Events implements Listener {

    /**
     * Live status tags; each Armorstands removes itself from here when its timer ends, and the
     * size is compared with Global.Tag.Limit before any add.
     */
    public static ArrayList<Armorstands> visuals = new ArrayList<Armorstands>();

    /**
     * Live chat tags, capped by Global.ChatTag.Limit and walked by ChatEvent to raise a player's
     * older tags.
     */
    public static ArrayList<followingArmorstands> fas = new ArrayList<followingArmorstands>();

    @EventHandler
    public void PlayerHealthGain(EntityRegainHealthEvent e){
        // Each Config.get call rereads the settings file, so one event parses it several times.
        if(Config.get().getBoolean("Healed.Enabled") && visuals.size() < Config.get().getInt("Global.Tag.Limit") && Main.ToggleTags) {
            if (e.getEntity() instanceof Player) {
                Player player = ((Player) e.getEntity()).getPlayer();
                String Healeds = Functions.AmountToString(e.getAmount(), Config.get().getString("Healed.String"));
                Vector Vec = Functions.returnVec(Objects.requireNonNull(Config.get().getString("Healed.Vec")));
                int lifetime = Config.get().getInt("Healed.Lifetime");
                visuals.add(new Armorstands(player, e.getEntity().getLocation(),Healeds,Vec,lifetime));
            }
        }
    }
    @EventHandler
    public void PlayerDamaged(EntityDamageEvent e){
        if(Config.get().getBoolean("Damage.Enabled") && visuals.size() < Config.get().getInt("Global.Tag.Limit") && Main.ToggleTags) {
            if (e.getEntity() instanceof Player) {
                Player player = ((Player) e.getEntity()).getPlayer();
                // The amount is rounded to one decimal place, so 4.56 damage with the default
                // format shows as a red -4.6.
                String damages = Functions.AmountToString(e.getDamage(), Config.get().getString("Damage.String"));
                Vector Vec = Functions.returnVec(Config.get().getString("Damage.Vec"));
                int lifetime = Config.get().getInt("Damage.Lifetime");
                visuals.add(new Armorstands(player, e.getEntity().getLocation(), damages, Vec, lifetime));
            }
        }
    }

    @EventHandler
    public void TamedMob(EntityTameEvent e){
        if(Config.get().getBoolean("Tamed.Enabled") && visuals.size() < Config.get().getInt("Global.Tag.Limit") && Main.ToggleTags) {
            // Unlike the other handlers, the tag spawns at the owner's location, not at the tamed
            // entity.
            Player player = (Player) e.getOwner();
            String string = ChatColor.translateAlternateColorCodes('&', "" + Config.get().getString("Tamed.String"));
            // Color codes are translated before the mob's name is inserted, so an & in the name
            // stays as typed.
            if (string.contains("%name%")) string = string.replace("%name%", "" + e.getEntity().getName());


            Vector Vec = Functions.returnVec(Config.get().getString("Tamed.Vec"));
            int lifetime = Config.get().getInt("Tamed.Lifetime");
            visuals.add(new Armorstands(player, player.getLocation(), string, Vec, lifetime));
        }
    }

    @EventHandler
    public void HungerLevel(FoodLevelChangeEvent e){
        if(Config.get().getBoolean("Food.Enabled") && visuals.size() < Config.get().getInt("Global.Tag.Limit") && Main.ToggleTags){
            if(e.getEntity() instanceof Player){
                Player player = ((Player) e.getEntity()).getPlayer();
                // This shows the new food level, not the change.
                String foods = Functions.AmountToString(e.getFoodLevel(), Config.get().getString("Food.String"));
                Vector Vec = Functions.returnVec(Config.get().getString("Food.Vec"));
                int lifetime = Config.get().getInt("Food.Lifetime");
                visuals.add(new Armorstands(player, e.getEntity().getLocation(), foods, Vec, lifetime));
            }
        }
    }

    @EventHandler
    public void ChatEvent(PlayerChatEvent e){
        if(e.getPlayer().hasPermission("EldaDor.ChatTag")&& fas.size() < Config.get().getInt("Global.ChatTag.Limit") && Main.ToggleTags && Config.get().getBoolean("Chat.Enabled")){
            Player player = e.getPlayer();
            int lifetime = Config.get().getInt("Chat.Lifetime");
            // With Start 1.7 and Gap 0.3, three messages in a row end up at 2.3, 2.0 and 1.7
            // blocks above the player, newest lowest.
            double Y = Config.get().getDouble("Chat.Height.Start");
            // push the player's older chat tags up to make room for the new one
            for(followingArmorstands p : fas){
                if(p.returnplayer().equals(e.getPlayer())){
                    p.addY(Config.get().getDouble("Chat.Height.Gap"));
                }
            }
            String Message = Config.get().getString("Chat.Format");
            if(Message.contains("%player%")){
                Message = Message.replace("%player%", e.getPlayer().getDisplayName());
            }
            if(Message.contains("%message%")){
                Message = Message.replace("%message%", e.getMessage());
            }
            // Translation runs after substitution, so & codes typed in the chat message become
            // colors too.
            Message = ChatColor.translateAlternateColorCodes('&', Message);


            // The new tag starts at the configured start height; only tags already in fas were
            // raised.
            fas.add(new followingArmorstands(player,Y, Message, lifetime));
        }
    }



}
