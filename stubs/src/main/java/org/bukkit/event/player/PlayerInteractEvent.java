// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.block.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;

public class PlayerInteractEvent extends Event {
    private final Action action;
    private final Block clickedBlock;

    /**
     * Bukkit's constructor also takes player, item and clicked face.
     */
    public PlayerInteractEvent(Action action, Block clickedBlock) { this.action = action; this.clickedBlock = clickedBlock; }
    public Action getAction() { return action; }
    public Block getClickedBlock() { return clickedBlock; }
}
