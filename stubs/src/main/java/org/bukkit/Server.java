// Bukkit stand-in: the server, driven from the console.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.block.*;
import org.bukkit.block.data.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.*;

public class Server {
    public final World world = new World("world");
    public final Player player = new Player();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /**
     * Each new Server silently replaces the static one, while Bukkit.setServer refuses a second
     * server.
     */
    public Server() { Bukkit.server = this; }
    public PluginManager getPluginManager() { return pluginManager; }
    /**
     * runTask runs the task at once on the caller's thread, while Bukkit runs it on a later server
     * tick.
     */
    public BukkitScheduler getScheduler() { return (plugin, task) -> { task.run(); return new BukkitTask() {}; }; }
    public Collection<Player> getOnlinePlayers() { return List.of(player); }
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    public JavaPlugin load(ClassLoader loader, File plugins) throws Exception {
        Map<String, Map<?, ?>> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        yml.get("commands").keySet().forEach(name -> commands.put(name.toString(), new PluginCommand()));
        PluginDescriptionFile description = new PluginDescriptionFile(yml);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
        plugin.init(this, description, new File(plugins, description.getName()));
        plugin.setEnabled(true);
        return plugin;
    }

    // Runs one console line; returns the block that it names.
    public Block run(String line) {
        String[] words = line.split(" ", -1);
        Block block = List.of("set", "break", "step", "mob").contains(words[0]) ? world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])) : null;
        switch (words[0]) {
            case "set" -> {
                block.setType(Material.valueOf(words[4]));
                if (words.length > 5) {
                    Ageable crop = (Ageable) block.getBlockData();
                    crop.setAge(Integer.parseInt(words[5]));
                    block.setBlockData(crop);
                }
            }
            case "give" -> player.getInventory().addItem(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
            case "perm" -> player.permissions.add(words[1]);
            case "break" -> { if (passes(new BlockBreakEvent(block, player))) block.breakNaturally(player.getInventory().getItemInMainHand()); }
            case "step", "mob" -> {
                Event event = words[0].equals("step") ? new PlayerInteractEvent(Action.PHYSICAL, block) : new EntityInteractEvent(block);
                if (passes(event) && block.getType() == Material.FARMLAND) block.setType(Material.DIRT);
            }
            case "tab" -> System.out.println("completions: " + commands.get(words[1]).tabComplete(player, words[1], Arrays.copyOfRange(words, 2, words.length)));
            default -> {
                String name = line.startsWith("/") ? words[0].substring(1) : "";
                commands.get(name).execute(player, name, Arrays.copyOfRange(words, 1, words.length));
            }
        }
        return block;
    }

    private boolean passes(Event event) { pluginManager.callEvent(event); return !event.isCancelled(); }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()), new File("plugins"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); server.player.messages.clear()) {
            String line = in.nextLine();
            try {
                Block block = server.run(line);
                server.player.messages.forEach(System.out::println);
                System.out.println((block != null ? "block: " + block + "; ground: " + server.world.ground + "; " : "") + "inventory: " + server.player.getInventory());
            } catch (Exception e) {
                System.out.println("Cannot read '" + line + "': " + e);
            }
        }
        plugin.setEnabled(false);
    }
}
