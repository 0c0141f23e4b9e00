// Bukkit stand-in.
package org.bukkit.block.data.type;

import org.bukkit.*;
import org.bukkit.block.data.*;

public class PitcherCrop extends Ageable implements Bisected {
    /**
     * Fixed here; Bukkit's PitcherCrop can change it through setHalf.
     */
    private final Half half;

    public PitcherCrop(Half half) { super(Material.PITCHER_CROP.maxAge); this.half = half; }
    public Half getHalf() { return half; }

    @Override
    public String toString() { return super.toString() + " " + half; }
}
