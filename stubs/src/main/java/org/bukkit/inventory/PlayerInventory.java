// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    public ItemStack[] getContents() { return slots; }
    public ItemStack getItemInMainHand() { return slots[0]; }

    public boolean contains(Material type) {
        for (ItemStack item : slots) if (item != null && item.getType() == type && item.getAmount() > 0) return true;
        return false;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            Material type = items[i].getType();
            int left = items[i].getAmount();
            for (int pass = 0; pass < 2; pass++) {
                for (int s = 0; s < slots.length && left > 0; s++) {
                    boolean empty = slots[s] == null || slots[s].getAmount() == 0;
                    if (pass == 0 ? empty || slots[s].getType() != type : !empty) continue;
                    if (empty) slots[s] = new ItemStack(type, 0);
                    int moved = Math.min(left, 64 - slots[s].getAmount());
                    slots[s].setAmount(slots[s].getAmount() + moved);
                    left -= moved;
                }
            }
            if (left > 0) leftover.put(i, new ItemStack(type, left));
        }
        return leftover;
    }
}
