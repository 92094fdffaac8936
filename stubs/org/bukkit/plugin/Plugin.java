// Stand-in for the 1.16.5 server, not the server itself.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {

    String getName();

    File getDataFolder();
}
