package org.prinetia.reCrop;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;

/**
 * We make a list of Materials that we consider as crops
 * Note that Material.PITCHER_PLANT cannot be used for crop
 * When adding a crop: add the corresponding seed material to getSeedMaterial
 */

public class Infos {
    /**
     * Set.of throws at class load if any element is repeated, and the set cannot be modified.
     */
    public static final Set<Material> CROPS = Set.of(
            Material.WHEAT,
            Material.CARROTS,
            Material.POTATOES,
            Material.BEETROOTS,
            Material.NETHER_WART,
            Material.TORCHFLOWER_CROP,
            Material.PITCHER_CROP
    );

    //Return the corresponding material for the seed of the crop
    public static Material getSeedMaterial(Block block) {
        // Types with no case here return null, and the caller then skips the seed cost.
        Material material;
        switch (block.getType()) {
            case WHEAT:
                material = Material.WHEAT_SEEDS;
                break;
            case CARROTS:
                material = Material.CARROT;
                break;
            case POTATOES:
                material = Material.POTATO;
                break;
            case BEETROOTS:
                material = Material.BEETROOT_SEEDS;
                break;
            case NETHER_WART:
                material = Material.NETHER_WART;
                break;
            case TORCHFLOWER_CROP:
                material = Material.TORCHFLOWER_SEEDS;
                break;
            case PITCHER_CROP:
                material = Material.PITCHER_POD;
                break;
            default:
                material = null;
                break;
        }
        return material;
    }
}
