/*
 * Shows a chat message as packet-only floating text that follows its player for a set number of
 * ticks. The constructor spawns a marker armor stand Yco blocks above the player, then a timer
 * rebuilds the position from the player's current location plus the Y field every tick and resends
 * spawn and metadata packets to everyone online. Because Y is read on each tick, addY calls from
 * the chat handler move the tag on the next tick. When lifetime ticks have passed, the stand is
 * destroyed for all online players and the object leaves Events.fas.
 */
package EldaDor.Functions;

import EldaDor.Events.Events;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_16_R3.ChatComponentText;
import net.minecraft.server.v1_16_R3.EntityArmorStand;
import net.minecraft.server.v1_16_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_16_R3.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_16_R3.PacketPlayOutSpawnEntity;
import net.minecraft.server.v1_16_R3.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class followingArmorstands {

    EntityArmorStand stand;
    Location pos;
    String Name;
    Player player;
    /**
     * Height above the player's feet; grows through addY as newer messages from the same player
     * arrive.
     */
    double Y;

    public followingArmorstands(Player player,double Yco, String name, int lifetime){

        // Runs before the fields are set but takes Yco directly, so it does not depend on Y.
        createArmorstand(player, Yco, player.getLocation(), name);
        this.player = player;
        this.Y = Yco;
        // keep the tag Y blocks above the player every tick until its lifetime runs out
        new BukkitRunnable(){
            int prog =0;
            @Override
            public void run() {
                prog++;
                // A new Location is built each tick, so the player's own location is never
                // mutated.
                pos = new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY()+Y, player.getLocation().getZ());
                UpdateLocation(player, pos);

                if (prog >= lifetime){
                    // The timer runs on the main thread, so this removal never overlaps the chat
                    // handler's loop over Events.fas.
                    removeVisual();
                    cancel();
                }
            }
        }.runTaskTimer(Bukkit.getPluginManager().getPlugin("EldaDor"), 0,0);
    }



    public void createArmorstand(Player player,double Y, Location location, String name){
        WorldServer s = ((CraftWorld) location.getWorld()).getHandle();

        // In Bukkit, player.getLocation returns a copy, so adding Y here does not move the player.
        pos = location.add(0,Y,0);
        stand = new EntityArmorStand(s, pos.getX(), pos.getY(),pos.getZ());
        stand.setCustomName(new ChatComponentText(name));
        stand.setCustomNameVisible(true);
        stand.setNoGravity(true);
        stand.setInvisible(true);
        stand.setMarker(true);

        PacketPlayOutSpawnEntity packetPlayOutSpawnEntity = new PacketPlayOutSpawnEntity(stand);
        PacketPlayOutEntityMetadata metadata = new PacketPlayOutEntityMetadata(stand.getId(), stand.getDataWatcher(), true);
        List<Player> onlinePlayers = new ArrayList<>(Bukkit.getOnlinePlayers());
        for (Player p : onlinePlayers){
            ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packetPlayOutSpawnEntity);
            ((CraftPlayer)p).getHandle().playerConnection.sendPacket(metadata);
        }


    }

    /**
     * Sends to the given player only; the other methods send to everyone online.
     */
    public void updatename(Player player, String name){
        stand.setCustomName(new ChatComponentText(name));
        PacketPlayOutEntityMetadata metadata = new PacketPlayOutEntityMetadata(stand.getId(), stand.getDataWatcher(), true);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(metadata);

    }

    public void UpdateLocation(Player player,Location loc){
        stand.setLocation(loc.getX(), loc.getY(), loc.getZ(), 0,0);
        // Resending the spawn packet each tick also shows the tag to players who joined after it
        // was created.
        PacketPlayOutSpawnEntity packetPlayOutSpawnEntity = new PacketPlayOutSpawnEntity(stand);
        PacketPlayOutEntityMetadata metadata = new PacketPlayOutEntityMetadata(stand.getId(), stand.getDataWatcher(), true);
        List<Player> onlinePlayers = new ArrayList<>(Bukkit.getOnlinePlayers());
        for (Player p : onlinePlayers){
            ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packetPlayOutSpawnEntity);
            ((CraftPlayer)p).getHandle().playerConnection.sendPacket(metadata);
        }
    }

    public void removeVisual(){
        PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(new int[]{stand.getId()});
        List<Player> onlinePlayers = new ArrayList<>(Bukkit.getOnlinePlayers());
        for (Player p : onlinePlayers){
            ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
        }
        // equals is not overridden, so only this instance leaves the list, and ChatEvent stops
        // raising it.
        Events.fas.removeIf(p -> p.equals(this));
    }

    public Player returnplayer(){
        return player;
    }

    public Double returnY(){
        return Y;
    }

    public void addY(double amount){
        // With Gap 0.3, a tag at 1.7 moves to 2.0 on the next tick.
        this.Y = Y + amount;
    }


}
