// Bukkit stand-in.
package org.bukkit.block.data;

public class BlockData implements Cloneable {
    @Override
    public BlockData clone() {
        try { return (BlockData) super.clone(); } catch (CloneNotSupportedException e) { throw new AssertionError(e); }
    }

    /**
     * Always empty here, unlike Bukkit's block data text.
     */
    @Override
    public String toString() { return ""; }
}
