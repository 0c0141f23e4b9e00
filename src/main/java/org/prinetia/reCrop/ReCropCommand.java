/*
 * Handles the recrop command. A first argument of reload, in any case, reloads the config for
 * senders who hold the configured reload node; anything else prints an info panel. The node is
 * read from the config on every call in all three methods, so changing it and reloading changes
 * who may reload. Tab completion offers reload only to those same senders.
 */
package org.prinetia.reCrop;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class ReCropCommand implements CommandExecutor, TabCompleter {

    private final ReCrop plugin;

    public ReCropCommand(ReCrop plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        String reloadPermission = plugin.getConfig().getString("permissions.reload", "recrop.admin");

        // checks if the command is /recrop reload
        if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {

            // 1. Permission Check
            if (!sender.hasPermission(reloadPermission)) {
                String noPermMsg = plugin.getConfig().getString("messages.no-permission", "&cYou do not have permission!");
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', noPermMsg));
                return true;
            }

            // 2. Reload Logic
            plugin.reloadConfig();
            // This text is read after reloadConfig, so the success message comes from the newly
            // loaded file.
            String successMsg = plugin.getConfig().getString("messages.reload-success", "&a[ReCrop] Configuration reloaded successfully!");
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', successMsg));
            return true;
        }

        // 3. Default Command (Info)
        sendPluginInfo(sender);
        // Every path returns true, so Bukkit never prints the command's usage text.
        return true;
    }

    private void sendPluginInfo(CommandSender sender) {
        sender.sendMessage(ChatColor.DARK_GREEN + "=================================");
        // The version comes from the plugin's description file.
        sender.sendMessage(ChatColor.GREEN + "  🌾 " + ChatColor.BOLD + "ReCrop" + ChatColor.RESET + ChatColor.GREEN + " v" + plugin.getDescription().getVersion());
        sender.sendMessage(ChatColor.GRAY + "  Automatic Crop Replanting Plugin");
        sender.sendMessage(ChatColor.GRAY + "  On modrinth");
        sender.sendMessage(ChatColor.DARK_GREEN + "---------------------------------");
        sender.sendMessage(ChatColor.YELLOW + "  • Direct-to-Inventory Drops");
        sender.sendMessage(ChatColor.YELLOW + "  • Seed Cost System");
        sender.sendMessage(ChatColor.YELLOW + "  • And much more!");

        // Only show reload command if they have permission
        String reloadPermission = plugin.getConfig().getString("permissions.reload", "recrop.admin");
        // This is the same node as the reload gate, so only senders who can reload see the admin
        // line.
        if (sender.hasPermission(reloadPermission)) {
            sender.sendMessage("");
            sender.sendMessage(ChatColor.GRAY + "  Admin Command: " + ChatColor.WHITE + "/recrop reload");
        }
        sender.sendMessage(ChatColor.DARK_GREEN + "=================================");
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> completions = new ArrayList<>();

        if (args.length == 1) {
            String reloadPermission = plugin.getConfig().getString("permissions.reload", "recrop.admin");

            // Only suggest "reload" if they have permission
            if (sender.hasPermission(reloadPermission)) {
                // The match is a prefix test after lowercasing: "RE" or an empty argument both
                // suggest reload, while "rx" does not.
                if ("reload".startsWith(args[0].toLowerCase())) {
                    completions.add("reload");
                }
            }
        }
        // An empty list means no suggestions, whereas null would make Bukkit fall back to player
        // names.
        return completions;
    }
}
