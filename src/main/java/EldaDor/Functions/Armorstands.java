/*
 * Shows a short-lived floating text to all online players through a marker armor stand that exists
 * only as packets and is never added to the world. The constructor spawns the stand one block
 * below the given location, then a timer moves it by the given vector each tick and resends spawn
 * and metadata packets. After lifetime ticks it sends a destroy packet and drops the object from
 * Events.visuals.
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
import org.bukkit.util.Vector;

public class Armorstands {

    EntityArmorStand stand;
    /**
     * Shared by createArmorstand and the timer; the timer mutates it in place with add each tick.
     */
    Location pos;
    String Name;

    public Armorstands(Player player, Location loc, String name, Vector vec, int lifetime){

            // Must run before the timer starts, since it sets the stand and pos fields the timer
            // uses.
            createArmorstand(player, loc, name);
            // move the tag by vec every tick until its lifetime runs out
            new BukkitRunnable(){
                int prog =0;
                @Override
                public void run() {
                    prog++;
                    pos.add(vec);
                    UpdateLocation(player, pos);

                    // With the default lifetime 30 and vector (0, 0.05, 0), the tag rises 1.5
                    // blocks before it is removed.
                    if (prog >= lifetime){
                        removeVisual();
                        cancel();
                    }
                }
            }.runTaskTimer(Bukkit.getPluginManager().getPlugin("EldaDor"), 0,0);
    }



    public void createArmorstand(Player player, Location location, String name){
        WorldServer s = ((CraftWorld) location.getWorld()).getHandle();

        // add mutates the passed Location, which then becomes pos.
        pos = location.add(0,-1,0);
        stand = new EntityArmorStand(s, pos.getX(), pos.getY(),pos.getZ());
        stand.setCustomName(new ChatComponentText(name));
        stand.setCustomNameVisible(true);
        stand.setNoGravity(true);
        // Invisible hides the stand's body so only the custom name shows.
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
     * Sends the new name only to the given player, while the other methods send to everyone
     * online.
     */
    public void updatename(Player player, String name){
        stand.setCustomName(new ChatComponentText(name));
        PacketPlayOutEntityMetadata metadata = new PacketPlayOutEntityMetadata(stand.getId(), stand.getDataWatcher(), true);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(metadata);

    }

    public void UpdateLocation(Player player,Location loc){
        stand.setLocation(loc.getX(), loc.getY(), loc.getZ(), 0,0);
        // A spawn packet is resent each tick rather than a move packet, so players who join during
        // the lifetime also receive the stand on the next tick.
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
        // equals is not overridden, so this removes exactly this instance.
        Events.visuals.removeIf(p -> p.equals(this));
    }


}
