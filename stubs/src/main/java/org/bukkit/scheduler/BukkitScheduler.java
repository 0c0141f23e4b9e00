// Bukkit stand-in.
package org.bukkit.scheduler;

import org.bukkit.plugin.*;

public interface BukkitScheduler {
    BukkitTask runTask(Plugin plugin, Runnable task);
}
