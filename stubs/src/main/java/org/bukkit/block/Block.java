// Bukkit stand-in.
package org.bukkit.block;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.data.*;
import org.bukkit.block.data.type.*;
import org.bukkit.inventory.*;

public class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;
    private BlockData data = new BlockData();

    public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }
    public World getWorld() { return world; }
    public Location getLocation() { return new Location(world, x, y, z); }
    public Material getType() { return type; }
    public Block getRelative(BlockFace face) { return world.getBlockAt(x, face == BlockFace.UP ? y + 1 : y - 1, z); }
    public BlockData getBlockData() { return data.clone(); }
    public void setBlockData(BlockData data) { this.data = data.clone(); }
    public void setType(Material type, boolean applyPhysics) { setType(type); }

    public void setType(Material type) {
        this.type = type;
        data = type == Material.PITCHER_CROP ? new PitcherCrop(getRelative(BlockFace.DOWN).type == type ? Bisected.Half.TOP : Bisected.Half.BOTTOM)
                : type.maxAge >= 0 ? new Ageable(type.maxAge) : new BlockData();
    }

    public Collection<ItemStack> getDrops(ItemStack tool) {
        // Drops are fixed here (unripe: one seed; ripe: one produce plus one seed) and the tool is
        // ignored, while Bukkit uses loot tables with random amounts.
        if (!(data instanceof Ageable crop) || data instanceof Bisected half && half.getHalf() == Bisected.Half.TOP) return List.of();
        ItemStack seed = new ItemStack(Material.valueOf(type.seed), 1);
        return crop.getAge() < crop.getMaximumAge() ? List.of(seed) : List.of(new ItemStack(Material.valueOf(type.produce), 1), seed);
    }

    public boolean breakNaturally(ItemStack tool) {
        getDrops(tool).forEach(item -> world.dropItemNaturally(getLocation(), item));
        setType(Material.AIR);
        return true;
    }

    @Override
    public String toString() { return type + "" + data; }
}
