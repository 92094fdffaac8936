// Stand-in for the 1.16.5 server, not the server itself.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {

    /** A fresh copy on each call: changing it does not move the entity. */
    Location getLocation();

    String getName();
}
