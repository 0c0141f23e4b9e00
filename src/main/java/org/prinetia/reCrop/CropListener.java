/*
 * Turns breaking a fully grown crop into a harvest and replant, and can stop players and mobs from
 * trampling farmland. The break handler runs in a fixed order: config and world gates, crop type,
 * permission and age checks, then seed payment. After that it cancels the vanilla break, works out
 * the drops itself, sends them to the inventory or the ground, and resets the crop's age to zero.
 * Settings are read from the config at event time, so a reload applies at once.
 */
package org.prinetia.reCrop;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.Bisected;
import org.bukkit.block.data.type.PitcherCrop;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class CropListener implements Listener {

    private final ReCrop plugin;

    public CropListener(ReCrop plugin) {
        this.plugin = plugin;
    }

    /**
     * ignoreCancelled skips events that another plugin already cancelled, so a refused break is
     * never harvested here.
     */
    @EventHandler(ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {

        if (!plugin.getConfig().getBoolean("enabled", true)) return;

        Block block = event.getBlock();
        if (isWorldDisabled(block.getWorld().getName())) return;

        Material blockType = block.getType();
        if (!Infos.CROPS.contains(blockType)) return;

        Player player = event.getPlayer();

        // Permission check
        boolean requirePerm = plugin.getConfig().getBoolean("permissions.use-required", false);
        String permNode = plugin.getConfig().getString("permissions.use", "recrop.use");

        // With the requirement off, which is the default, every player is handled; with it on, a
        // player lacking the node gets a normal vanilla break.
        if (requirePerm && !player.hasPermission(permNode)) {
            return;
        }

        if (!(block.getBlockData() instanceof Ageable)) return;

        Ageable ageable = (Ageable) block.getBlockData();

        // Check if fully grown
        if (ageable.getAge() != ageable.getMaximumAge()) {
            // Unripe crops are protected: cancelling keeps the block planted, so wheat at age 5 of
            // 7 stays and the player only sees the message.
            event.setCancelled(true);
            String msg = plugin.getConfig().getString("messages.not-fully-grown", "&cThis crop isn't fully grown!");
            sendMessage(player, msg);
            return;
        }

        // Get config settings
        boolean requireSeed = plugin.getConfig().getBoolean("replant.require-seed", true);
        boolean autoDeposit = plugin.getConfig().getBoolean("replant.auto-deposit", true);
        // This is null for a type with no seed mapping, and a null skips the seed check below.
        Material seedMaterial = Infos.getSeedMaterial(block);

        // --- 1. SEED CHECK & CONSUMPTION ---
        if (requireSeed && seedMaterial != null) {
            if (!player.getInventory().contains(seedMaterial)) {
                String msg = plugin.getConfig().getString("messages.no-seeds", "&cYou need a seed to auto-replant!");
                sendMessage(player, msg);
                // This return comes before the event is cancelled, so without seeds the crop
                // breaks the vanilla way and is not replanted.
                return;
            }
            removeOneItem(player, seedMaterial);
        }

        // --- STOP NATURAL DROPS FROM BREAK EVENT ---
        event.setCancelled(true);

        // --- 2. HANDLE DROPS (MANUAL) ---
        // We calculate drops manually so we can send them to inventory
        Collection<ItemStack> drops = getPitcherCropBase(block).getDrops(player.getInventory().getItemInMainHand());

        // Handle Pitcher Crop Logic (Break both blocks if it's a pitcher)
        Block baseBlock = block;
        // For a pitcher, both halves are handled through the lower half.
        if (blockType == Material.PITCHER_CROP) {
            // The drops were also taken from the lower half, so breaking either half of a pitcher
            // gives the same result.
            baseBlock = getPitcherCropBase(block); // Find the bottom block
            // We need to break the TOP block too manually since we cancelled the event
            Block upperBlock = baseBlock.getRelative(BlockFace.UP);
            if (upperBlock.getType() == Material.PITCHER_CROP) {
                // Passing false skips physics updates to neighbouring blocks while the top half is
                // cleared.
                upperBlock.setType(Material.AIR, false); // Remove without physics
            }
        }

        // --- 3. INVENTORY VS WORLD LOGIC ---
        if (autoDeposit) {
            for (ItemStack drop : drops) {
                // addItem hands back whatever did not fit; for example, 3 wheat with room for 1
                // leaves 2, which drop at the crop.
                HashMap<Integer, ItemStack> leftover = player.getInventory().addItem(drop);
                // If inventory is full, drop the excess
                for (ItemStack overflow : leftover.values()) {
                    baseBlock.getWorld().dropItemNaturally(baseBlock.getLocation(), overflow);
                }
            }
        } else {
            // Drop items naturally (standard Minecraft behavior)
            baseBlock.breakNaturally(player.getInventory().getItemInMainHand());
            // Breaking leaves air behind, so put the crop back before replanting
            baseBlock.setType(blockType);
        }

        // --- 4. REPLANT (RESET AGE) ---
        if (baseBlock.getBlockData() instanceof Ageable) {
            // This runs after both branches: the ground branch has just put the crop type back,
            // and for a pitcher only the lower half is reset. Setting age 0 is what replants.
            Ageable baseAgeable = (Ageable) baseBlock.getBlockData();
            baseAgeable.setAge(0);
            baseBlock.setBlockData(baseAgeable);
        }
    }

    @EventHandler
    public void onPlayerTrample(PlayerInteractEvent event) {
        if (!plugin.getConfig().getBoolean("prevent-farmland-trample", true)) return;

        // PHYSICAL is the action sent when a player steps on a block rather than clicking it;
        // cancelling it on farmland keeps the farmland from turning to dirt.
        if (event.getAction() == Action.PHYSICAL) {
            Block block = event.getClickedBlock();
            if (block != null && block.getType() == Material.FARMLAND) {
                if (isWorldDisabled(block.getWorld().getName())) return;
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onEntityTrample(EntityInteractEvent event) {
        if (!plugin.getConfig().getBoolean("prevent-farmland-trample", true)) return;

        // Mobs and other non-player entities fire this event instead of PlayerInteractEvent.
        Block block = event.getBlock();
        if (block.getType() == Material.FARMLAND) {
            if (isWorldDisabled(block.getWorld().getName())) return;
            event.setCancelled(true);
        }
    }

    // --- Helper Methods ---

    private Block getPitcherCropBase(Block block) {
        if (block.getBlockData() instanceof PitcherCrop) {
            PitcherCrop crop = (PitcherCrop) block.getBlockData();
            if (crop.getHalf() == Bisected.Half.TOP) {
                Block lower = block.getRelative(BlockFace.DOWN);
                // The type check covers a top half with no crop below it, and then the block
                // itself is returned. Other crops also come back unchanged, so callers may pass
                // any crop.
                if (lower.getType() == Material.PITCHER_CROP) return lower;
            }
        }
        return block;
    }

    private boolean isWorldDisabled(String worldName) {
        // The list is read on each call; a missing key gives an empty list, which disables no
        // world.
        List<String> disabledWorlds = plugin.getConfig().getStringList("disabled-worlds");
        return disabledWorlds.contains(worldName);
    }

    private void removeOneItem(Player player, Material type) {
        for (ItemStack item : player.getInventory().getContents()) {
            if (item != null && item.getType() == type) {
                // Only the first matching stack loses one item, so stacks of 1 and 10 seeds become
                // 0 and 10.
                item.setAmount(item.getAmount() - 1);
                break;
            }
        }
    }

    private void sendMessage(Player player, String rawMessage) {
        // type can be "ACTION_BAR", "CHAT", "BOTH" or "NONE"
        String messageType = plugin.getConfig().getString("messages.type", "ACTION_BAR").toUpperCase();

        // If you ever want to disable messages completely, set type to "NONE"
        if (messageType.equals("NONE")) return;

        // Config texts use & colour codes, which are turned into section-sign codes here.
        String formatted = ChatColor.translateAlternateColorCodes('&', rawMessage);

        // The type is upper-cased, so "both" matches; any value other than the four listed sends
        // nothing.
        if (messageType.equals("ACTION_BAR") || messageType.equals("BOTH")) {
            // The action bar takes chat components, so the coloured string is converted with
            // fromLegacyText.
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
                    TextComponent.fromLegacyText(formatted));
        }

        if (messageType.equals("CHAT") || messageType.equals("BOTH")) {
            player.sendMessage(formatted);
        }
    }
}
