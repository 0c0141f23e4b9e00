// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import net.md_5.bungee.api.*;
import net.md_5.bungee.api.chat.*;
import org.bukkit.command.*;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();

    public PlayerInventory getInventory() { return inventory; }
    public boolean hasPermission(String name) { return permissions.contains(name); }
    /**
     * Messages are recorded with a [CHAT] or action-bar type tag, not sent to a client.
     */
    public void sendMessage(String message) { messages.add("[CHAT] " + message); }
    public Spigot spigot() { return new Spigot(); }

    public class Spigot {
        public void sendMessage(ChatMessageType type, BaseComponent... components) {
            messages.add("[" + type + "] " + BaseComponent.toLegacyText(components));
        }
    }
}
