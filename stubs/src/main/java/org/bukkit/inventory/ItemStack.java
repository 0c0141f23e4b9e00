// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.*;

/**
 * No equals here, so stacks compare by identity, unlike Bukkit.
 */
public class ItemStack {
    private final Material type;
    private int amount;

    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }

    @Override
    public String toString() { return type + " x" + amount; }
}
