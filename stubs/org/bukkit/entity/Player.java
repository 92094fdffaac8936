// Stand-in for the 1.16.5 server, not the server itself.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender {

    Player getPlayer();

    World getWorld();

    String getDisplayName();
}
