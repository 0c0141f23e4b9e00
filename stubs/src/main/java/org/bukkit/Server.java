// Stand-in for the Bukkit server: one player in one world, driven from the console.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final World world = new World("world");
    public final Player player = new Player();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public Server() { Bukkit.server = this; }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return (plugin, task) -> { task.run(); return new BukkitTask() {}; }; }
    public Collection<Player> getOnlinePlayers() { return List.of(player); }
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader, File plugins) throws Exception {
        Map<String, Object> yml;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) { yml = new Yaml().load(in); }
        ((Map<String, ?>) yml.get("commands")).keySet().forEach(name -> commands.put(name, new PluginCommand()));
        PluginDescriptionFile description = new PluginDescriptionFile(yml);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
        plugin.init(this, description, new File(plugins, description.getName()));
        plugin.setEnabled(true);
        return plugin;
    }

    // Does what one console line says, and returns the block that it names.
    public Block run(String line) throws Exception {
        String[] words = line.split(" ", -1);
        Block block = switch (words[0]) {
            case "set", "break", "step", "mob" -> world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            default -> null;
        };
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
                Event event = words[0].equals("step") ? new PlayerInteractEvent(player, Action.PHYSICAL, block) : new EntityInteractEvent(block);
                if (passes(event) && block.getType() == Material.FARMLAND) block.setType(Material.DIRT);
            }
            case "tab" -> System.out.println("completions: " + commands.get(words[1]).tabComplete(player, words[1], Arrays.copyOfRange(words, 2, words.length)));
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown word");
                commands.get(words[0].substring(1)).execute(player, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
            }
        }
        return block;
    }

    private boolean passes(Event event) throws ReflectiveOperationException {
        pluginManager.callEvent(event);
        return !event.isCancelled();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; server.player.messages.clear()) {
            try {
                Block block = server.run(line);
                server.player.messages.forEach(System.out::println);
                if (block != null) System.out.println("block: " + block + "; on the ground: " + server.world.ground);
                System.out.println("inventory: " + Arrays.stream(server.player.getInventory().getContents()).filter(item -> item != null && item.getAmount() > 0).toList());
            } catch (Exception e) {
                System.out.println("Cannot read '" + line + "': " + e);
            }
        }
        plugin.setEnabled(false);
    }
}
