// Bukkit stand-in.
package org.bukkit.block.data;

/**
 * Unlike Bukkit's Bisected, this neither extends BlockData nor offers setHalf.
 */
public interface Bisected {
    enum Half { TOP, BOTTOM }

    Half getHalf();
}
