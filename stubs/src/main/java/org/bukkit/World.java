// Bukkit stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.*;
import org.bukkit.inventory.*;

public class World {
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    public final List<ItemStack> ground = new ArrayList<>();

    public World(String name) { this.name = name; }
    public String getName() { return name; }
    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(this, x, y, z)); }
    /**
     * Location is ignored; the item is listed, not spawned as in Bukkit.
     */
    public void dropItemNaturally(Location location, ItemStack item) { ground.add(item); }
}
