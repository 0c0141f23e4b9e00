// Bukkit stand-in.
package org.bukkit;

public enum Material {
    AIR, DIRT, FARMLAND, WHEAT_SEEDS, CARROT, POTATO, BEETROOT, BEETROOT_SEEDS, TORCHFLOWER, TORCHFLOWER_SEEDS,
    PITCHER_PLANT, PITCHER_POD,
    WHEAT(7, "WHEAT", "WHEAT_SEEDS"), CARROTS(7, "CARROT", "CARROT"), POTATOES(7, "POTATO", "POTATO"),
    BEETROOTS(3, "BEETROOT", "BEETROOT_SEEDS"), NETHER_WART(3, "NETHER_WART", "NETHER_WART"),
    TORCHFLOWER_CROP(1, "TORCHFLOWER", "TORCHFLOWER_SEEDS"), PITCHER_CROP(4, "PITCHER_PLANT", "PITCHER_POD");

    /**
     * maxAge, produce and seed exist only here; Bukkit's Material has none.
     */
    public final int maxAge;
    public final String produce, seed;

    Material() { this(-1, null, null); }
    Material(int maxAge, String produce, String seed) { this.maxAge = maxAge; this.produce = produce; this.seed = seed; }
}
