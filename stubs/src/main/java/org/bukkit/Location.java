// Bukkit stand-in.
package org.bukkit;

public record Location(World world, int x, int y, int z) {}
