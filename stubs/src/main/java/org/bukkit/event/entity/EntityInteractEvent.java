// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.block.*;
import org.bukkit.event.*;

public class EntityInteractEvent extends Event {
    private final Block block;

    /**
     * Bukkit's constructor also takes the interacting entity.
     */
    public EntityInteractEvent(Block block) { this.block = block; }
    public Block getBlock() { return block; }
}
