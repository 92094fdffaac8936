// Stand-in for the 1.16.5 server, not the server itself.
package org.bukkit;

public interface World {
}
