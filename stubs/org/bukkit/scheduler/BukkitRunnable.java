// Stand-in for the 1.16.5 server, not the server itself.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    private static final List<BukkitRunnable> tasks = new ArrayList<>();
    private long wait, period;

    /** Runs the task after delay ticks, then every period ticks (every tick for a period of 0). */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        this.wait = delay;
        this.period = Math.max(period, 1);
        // Scheduling twice adds it twice here; Bukkit throws IllegalStateException.
        tasks.add(this);
    }

    public void cancel() {
        tasks.remove(this);
    }

    /** One server tick: runs each task that is due. */
    public static void tick() {
        for (BukkitRunnable task : new ArrayList<>(tasks)) {
            if (task.wait > 0) {
                task.wait--;
            } else {
                task.wait = task.period - 1;
                task.run();
            }
        }
    }
}
