/*
 * Loads the plug-in into a new stub Server before each test and drives it with console lines,
 * comparing the text of messages, the last named block, ground drops and inventory. JUnit gives
 * each test a new instance, Server and temp folder, while within a test the world and inventory
 * carry over between run calls. Settings change by editing config.yml as text and running /recrop
 * reload as admin.
 */
package org.prinetia.reCrop;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ReCropTest {
    /**
     * STAYS is the tail of run's output when a break of UNRIPE wheat is refused: the block is
     * still age 3 and ground and inventory are both empty.
     */
    static final String UNRIPE = "set 0 1 0 WHEAT 3", RIPE = "set 0 1 0 WHEAT 7", BREAK = "break 0 1 0", STAYS = " WHEAT age 3 [] []";
    @TempDir
    Path plugins;
    final Server server = new Server();

    @BeforeEach
    void load() throws Exception { server.load(getClass().getClassLoader(), plugins.toFile()); }

    // Messages sent, last block named, items that fell, inventory.
    String run(String... lines) {
        Object block = null;
        server.player.messages.clear();
        server.world.ground.clear();
        // Only the last line's block is kept, and give, perm and slash lines name none, so such an
        // ending shows as null.
        for (String line : lines) block = server.run(line);
        return server.player.messages + " " + block + " " + server.world.ground + " " + server.player.getInventory();
    }

    String config(String... fromTo) throws Exception {
        Path file = plugins.resolve("ReCrop/config.yml");
        // String.replace changes every match, and each pair reads the file the previous pair
        // wrote.
        for (int i = 0; i < fromTo.length; i += 2) Files.writeString(file, Files.readString(file).replace(fromTo[i], fromTo[i + 1]));
        return run("perm recrop.admin", "/recrop reload");
    }

    List<String> tab(String typed) { return server.getPluginCommand("recrop").tabComplete(server.player, "recrop", new String[] {typed}); }

    @Test
    void enable() {
        assertTrue(Files.exists(plugins.resolve("ReCrop/config.yml")) && Files.exists(plugins.resolve("bStats/config.yml")));
        assertTrue(run(UNRIPE, BREAK).endsWith(STAYS));
    }

    @Test
    void harvest() {
        var inventory = server.player.getInventory().getContents();
        for (Material crop : Infos.CROPS) {
            var block = server.run("set 0 1 0 " + crop + " " + crop.maxAge);
            assertTrue(run("give " + Infos.getSeedMaterial(block) + " 1", BREAK).startsWith("[] " + crop + " age 0"));
        }
        // A break cancelled by another plug-in is left alone.
        var event = new org.bukkit.event.block.BlockBreakEvent(server.run(RIPE), server.player);
        event.setCancelled(true);
        server.getPluginManager().callEvent(event);
        // Stays equal to the loop's total only if the cancelled break added nothing; the array is
        // the inventory's own, so it reflects later changes.
        assertEquals(14, Arrays.stream(inventory).filter(Objects::nonNull).mapToInt(item -> item.getAmount()).sum());
        // The seed is taken before the harvest is added, and what does not fit falls.
        Arrays.fill(inventory, null);
        // DIRT 2240 is 35 stacks of 64, so with the seed in slot 0 all 36 slots are full; WHEAT x1
        // fits only once the seed is taken, and the extra WHEAT_SEEDS x1 falls.
        assertTrue(run("give WHEAT_SEEDS 1", "give DIRT 2240", RIPE, BREAK).startsWith("[] WHEAT age 0 [WHEAT_SEEDS x1] [WHEAT x1, "));
    }

    @Test
    void withoutAutoDeposit() throws Exception {
        config("auto-deposit: true", "auto-deposit: false");
        assertEquals("[] WHEAT age 0 [WHEAT x1, WHEAT_SEEDS x1] []", run("give WHEAT_SEEDS 1", RIPE, BREAK));
    }

    @Test
    void pitcherCrop() {
        for (String half : List.of("2", "1")) {
            // The lower block is set first so the upper one finds a pitcher below and becomes the
            // TOP half.
            assertTrue(run("give PITCHER_POD 1", "set 0 1 0 PITCHER_CROP 4", "set 0 2 0 PITCHER_CROP 4", "break 0 " + half + " 0").contains("PLANT"));
            assertEquals("AIR PITCHER_CROP age 0 BOTTOM", server.world.getBlockAt(0, 2, 0) + " " + server.world.getBlockAt(0, 1, 0));
        }
    }

    @Test
    void unripeCrop() {
        assertEquals("[[ACTION_BAR] §cThis crop isn't fully grown!]" + STAYS, run(UNRIPE, BREAK));
    }

    @Test
    void noSeed() {
        assertEquals("[[ACTION_BAR] §cYou need a seed to auto-replant!] AIR [WHEAT x1, WHEAT_SEEDS x1] []", run(RIPE, BREAK));
    }

    @Test
    void gates() throws Exception {
        // Edits apply in turn to one file: disable; re-enable and list the world; unlist it and
        // require recrop.use, which the player lacks. Each lets the unripe wheat break, dropping
        // one seed.
        for (String[] edit : new String[][] {{"enabled: true", "enabled: false"}, {"enabled: false", "enabled: true", "[]", "[world]"}, {"[world]", "[]", "use-required: false", "use-required: true"}}) {
            config(edit);
            assertEquals("[] AIR [WHEAT_SEEDS x1] []", run(UNRIPE, BREAK));
        }
        assertTrue(run("perm recrop.use", UNRIPE, BREAK).endsWith(STAYS));
    }

    @Test
    void farmland() throws Exception {
        assertEquals("[] FARMLAND [] []", run("set 0 0 0 FARMLAND", "step 0 0 0", "mob 0 0 0"));
        config("[]", "[world]");
        assertEquals("[] DIRT [] []", run("step 0 0 0"));
        config("[world]", "[]", "trample: true", "trample: false");
        for (String trample : List.of("step", "mob")) assertEquals("[] DIRT [] []", run("set 0 0 0 FARMLAND", trample + " 0 0 0"));
    }

    @Test
    void messageType() throws Exception {
        config("ACTION_BAR", "chat");
        assertTrue(run(UNRIPE, BREAK).startsWith("[[CHAT] §cThis"));
        config("chat", "Both");
        // BREAK alone works because the refused break left the unripe wheat in place.
        assertTrue(run(BREAK).matches("\\[\\[ACTION_BAR] §cThis.*, \\[CHAT] §cThis.*"));
        config("Both", "NONE");
        assertEquals("[]" + STAYS, run(BREAK));
    }

    @Test
    void info() {
        assertFalse(run("/recrop").contains("/recrop reload"));
        assertTrue(run("perm recrop.admin", "/recrop").matches(".* v1\\.0, .*/recrop reload.*"));
    }

    @Test
    void reload() throws Exception {
        assertEquals("[[CHAT] §cYou do not have permission!] null [] []", run("/recrop reload"));
        assertTrue(config("ACTION_BAR", "CHAT").contains("reloaded successfully"));
        assertTrue(run(UNRIPE, BREAK).startsWith("[[CHAT] §cThis"));
    }

    @Test
    void tabCompletion() {
        assertEquals(List.of(), tab("re"));
        server.player.permissions.add("recrop.admin");
        assertEquals(List.of("reload"), tab("RE"));
        assertEquals(List.of(), tab("x"));
    }
}
