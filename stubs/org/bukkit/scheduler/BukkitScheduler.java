// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/** Delays and periods are in ticks; nothing runs before the next tick. */
public interface BukkitScheduler {
    int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
    int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);
    BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);
    void cancelTask(int taskId);
}
