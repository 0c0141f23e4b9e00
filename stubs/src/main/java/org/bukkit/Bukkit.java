// Bukkit stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.scheduler.*;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    public static BukkitScheduler getScheduler() { return server.getScheduler(); }
    public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
    public static String getName() { return "Bukkit stand-in"; }
    /**
     * Fixed value; Bukkit reports the running server's version.
     */
    public static String getVersion() { return "1.0"; }
    public static boolean getOnlineMode() { return false; }
}
