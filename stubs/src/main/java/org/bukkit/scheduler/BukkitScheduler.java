// Stand-in: Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /**
     * Bukkit's returns a BukkitTask.
     */
    void runTask(Plugin plugin, Runnable task);
}
