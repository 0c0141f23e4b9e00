// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.*;
import java.util.stream.*;
import org.bukkit.*;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    /**
     * Returns the live slot array, so writes change the inventory; Bukkit returns a copy.
     */
    public ItemStack[] getContents() { return slots; }
    /**
     * Always slot 0 and possibly null; Bukkit never returns null here.
     */
    public ItemStack getItemInMainHand() { return slots[0]; }

    public boolean contains(Material type) { return stacks().anyMatch(item -> item.getType() == type); }
    private Stream<ItemStack> stacks() { return Arrays.stream(slots).filter(item -> item != null && item.getAmount() > 0); }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            Material type = items[i].getType();
            int left = items[i].getAmount();
            // same-type stacks first, then empty slots
            for (int s = 0; s < 72 && left > 0; s++) {
                ItemStack slot = slots[s % 36];
                boolean empty = slot == null || slot.getAmount() == 0;
                if (s < 36 ? empty || slot.getType() != type : !empty) continue;
                if (empty) slots[s % 36] = slot = new ItemStack(type, 0);
                int moved = Math.min(left, 64 - slot.getAmount());
                slot.setAmount(slot.getAmount() + moved);
                left -= moved;
            }
            if (left > 0) leftover.put(i, new ItemStack(type, left));
        }
        return leftover;
    }

    @Override
    public String toString() { return stacks().toList().toString(); }
}
