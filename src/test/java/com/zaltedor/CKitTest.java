/*
 * JUnit tests that load CKit from target/classes through MinecraftServer, type /ckit and click
 * menu slots, with PICKUP_ALL claiming a kit and PICKUP_HALF opening its preview. Results are read
 * from the player's inventory, messages and open inventory, the dropped items and the config.
 * Tests that backdate a claim or make the player op reopen the menu afterwards to read the changed
 * icon.
 */
package com.zaltedor;

import static org.bukkit.event.inventory.InventoryAction.PICKUP_ALL;
import static org.bukkit.event.inventory.InventoryAction.PICKUP_HALF;
import static org.junit.jupiter.api.Assertions.*;

import com.zaltedor.events.InventoryClick;
import com.zaltedor.managers.EnchantmentManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.MinecraftServer;

// Each test starts CKit as the stand-in server does, on a fresh data folder, with one player.
class CKitTest {

    /**
     * JUnit makes a new folder for each test, so a config.yml written by one test never reaches
     * another.
     */
    @TempDir
    File data;
    MinecraftServer server;
    Player player;

    @BeforeEach
    void start() throws Exception {
        // Loads from the build output, so plugin.yml, config.yml and the classes must be compiled
        // into target/classes first.
        server = new MinecraftServer(new File("target/classes"), data);
        player = server.player;
    }

    Inventory ckit() throws Exception {
        server.handle("/ckit");
        return player.getOpenInventory();
    }

    boolean click(int slot, InventoryAction action) throws Exception {
        return server.click(slot, action).isCancelled();
    }

    ItemMeta warriorIcon() throws Exception {
        return ckit().getItem(11).getItemMeta();
    }

    /**
     * The Warrior's KitItem section must already exist, since set only writes into an existing
     * section; op lets the later claim pass the permission check.
     */
    void claimedAgoAsOp(long ms) {
        server.plugin.getConfig().set("Kits.Warrior.KitItem.Time", System.currentTimeMillis() - ms);
        player.setOp(true);
    }

    void assertWarriorItemsGiven() {
        ItemMeta sword = player.getInventory().getItem(0).getItemMeta();
        assertEquals("§cWarrior Sword", sword.getDisplayName());
        assertEquals(Arrays.asList("§7Sharp."), sword.getLore());
        assertEquals(2, (int) sword.getEnchants().get(Enchantment.DAMAGE_ALL));
        // Unboxing throws NullPointerException if the sword has no fire aspect, so a missing
        // enchantment fails the test as an error.
        int fire = sword.getEnchants().get(Enchantment.FIRE_ASPECT);
        assertTrue(fire == 1 || fire == 2);
        assertEquals(Material.COOKED_BEEF, player.getInventory().getItem(1).getType());
    }

    @Test
    void enablingWritesBundledConfig() throws Exception {
        // Byte equality holds for a copied file; saveConfig would write YAML dumped from the map,
        // which need not match byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("target/classes/config.yml").toPath()), Files.readAllBytes(new File(data, "config.yml").toPath()));
    }

    @Test
    void menuShowsEachKitAtItsSlot() throws Exception {
        ItemMeta warrior = warriorIcon();
        Inventory menu = player.getOpenInventory();
        assertEquals("§6§lKits", menu.getName());
        assertEquals(Material.DIAMOND_SWORD, menu.getItem(11).getType());
        assertEquals("§cWarrior", warrior.getDisplayName());
        // Index 2 holds the lock status and index 3 the cooldown or click line, which later tests
        // read.
        assertEquals(Arrays.asList("§7A sword and food.", "", "§c§lLOCKED", "§7Click to receive kit."), warrior.getLore());
        assertEquals(70, warrior.getEnchants().keySet().iterator().next().getId());
        assertEquals(Arrays.asList("", "§7Click to receive kit."), menu.getItem(15).getItemMeta().getLore());
        assertTrue(menu.getItem(15).getItemMeta().getEnchants().isEmpty());
    }

    @Test
    void leftClickClaimsReadyKit() throws Exception {
        player.permissions.add("ckit.warrior");
        ckit();
        assertTrue(click(11, PICKUP_ALL));
        assertWarriorItemsGiven();
        assertEquals(Arrays.asList("§aSuccesfully received your kit!"), player.messages);
        assertNull(player.getOpenInventory());
        // Thirty days is 2,592,000,000 ms, past int's 2,147,483,647, so the first factor is long
        // to keep the product exact.
        claimedAgoAsOp(30L * 24 * 3600 * 1000);
        // Slots 0 and 1 hold the first claim's sword and beef, so filling 2 to 35 leaves none of
        // the 36 slots free.
        for (int slot = 2; slot < 36; slot++) {
            player.getInventory().setItem(slot, new ItemStack(Material.BOW));
        }
        assertEquals("§7Click to receive kit.", warriorIcon().getLore().get(3));
        click(11, PICKUP_ALL);
        // addItem hands an item back whole when no slot is free, so the second dropped item keeps
        // its full amount of 16.
        assertEquals(16, player.getWorld().dropped.get(1).getAmount());
        // A second server on the same folder reads config.yml from disk, showing the new claim
        // time was saved and not only held in memory.
        long time = new MinecraftServer(new File("target/classes"), data).plugin.getConfig().getLong("Kits.Warrior.KitItem.Time");
        assertTrue(System.currentTimeMillis() - time < 60000);
    }

    @Test
    void kitCoolingDownShowsPaneAndRefusesClaim() throws Exception {
        claimedAgoAsOp(60000);
        assertTrue(warriorIcon().getLore().get(3).matches("§eCooldown over in \\.\\. 0h [34]m \\d+s"));
        // Only the type is checked: ItemStack here drops the damage value that would carry the
        // pane's colour.
        assertEquals(Material.STAINED_GLASS_PANE, player.getOpenInventory().getItem(11).getType());
        assertTrue(click(11, PICKUP_ALL));
        assertNull(player.getInventory().getItem(0));
    }

    @Test
    void rightClickOpensPreview() throws Exception {
        ckit();
        assertTrue(click(11, PICKUP_HALF));
        Inventory preview = player.getOpenInventory();
        assertEquals("§6§lKits Kit", preview.getName());
        assertEquals("§cWarrior Sword", preview.getItem(0).getItemMeta().getDisplayName());
        assertEquals(Material.COOKED_BEEF, preview.getItem(1).getType());
        assertNull(player.getInventory().getItem(0));
    }

    @Test
    void menuAndPreviewCannotBeLooted() throws Exception {
        ckit();
        assertTrue(click(15, PICKUP_HALF));
        // Slot 0 of the preview that the right click on slot 15 just opened.
        assertTrue(click(0, PICKUP_ALL));
    }

    @Test
    void permissionRefusedButOpPasses() throws Exception {
        ckit();
        assertTrue(click(11, PICKUP_ALL));
        assertEquals(Arrays.asList("§cYou do not have permission to use this kit!"), player.messages);
        assertNull(player.getInventory().getItem(0));
        player.setOp(true);
        assertEquals("§a§lUNLOCKED", warriorIcon().getLore().get(2));
        click(11, PICKUP_ALL);
        assertWarriorItemsGiven();
    }

    @Test
    void timeToStringAndUnknownEnchantment() {
        // 3,725,000 ms is 3,725 s: 3,600 make 1h, 120 make 2m, and 5 remain.
        assertEquals("1h 2m 5s", InventoryClick.timeToString(3725000));
        assertNull(EnchantmentManager.Enchant("Sharpness"));
    }
}
