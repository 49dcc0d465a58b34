/*
 * Handles clicks in the kit menu and its preview, and builds kit items from the config. A left
 * click on a ready kit's slot checks permission, stores the current time as the kit's Time, saves
 * the config and gives the items. A right click instead opens a preview built the same way.
 * giveKit and InventoryKit parse item ID, amount, name, lore and enchantment strings identically.
 * timeToString formats the remaining cooldown that CKitCommand puts in the lore.
 */
package com.zaltedor.events;

import com.zaltedor.CKit;
import com.zaltedor.managers.EnchantmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryClick implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        Player p = (Player) event.getWhoClicked();

        // The menu is recognised only by its title, compared case-insensitively with the colored
        // Inventory.Name.
        if (event.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', CKit.getPlugin().getConfig().getString("Inventory.Name")))) {

            // Clicks on empty slots end here, before anything is cancelled.
            if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || event.getCurrentItem().getType() == null) {
                return;
            }

            for (String key : CKit.getPlugin().getConfig().getConfigurationSection("Kits.").getKeys(false)) {

                int slot = CKit.getPlugin().getConfig().getInt("Kits." + key + ".KitItem.Slot");
                Material material = Material.getMaterial(CKit.getPlugin().getConfig().getInt("Kits." + key + ".KitItem.ID"));

                // Every kit on cooldown shows the same glass pane, and kits may share a material,
                // so the type only narrows the candidates and the raw slot decides which kit was
                // clicked. Raw slots below the menu size belong to the menu itself.
                if (event.getCurrentItem().getType() == material || event.getCurrentItem().getType() == Material.STAINED_GLASS_PANE) {
                    if (event.getRawSlot() == slot) {

                        // PICKUP_HALF is a right click on a stack, and it only previews the kit,
                        // skipping the cooldown and permission checks.
                        if (event.getAction().equals(InventoryAction.PICKUP_HALF)) {
                            InventoryKit(p, key);
                            event.setCancelled(true);
                            return;
                        }

                        long time = CKit.getPlugin().getConfig().getLong("Kits." + key + ".KitItem.Time");
                        int cooldown = CKit.getPlugin().getConfig().getInt("Kits." + key + ".Cooldown") * 60000;

                        // This is the same arithmetic as in CKitCommand: Time plus Cooldown
                        // minutes in milliseconds, minus the current time.
                        long timeLeft = time + cooldown - System.currentTimeMillis();

                        // While the kit is still cooling down the click is only cancelled, since
                        // the lore already shows the remaining time.
                        if (timeLeft > 0) {
                            // KIT HAS NOT COOLED DOWN YET
                            event.setCancelled(true);
                            return;

                        } else {

                            // Operators bypass the kit's Permission node.
                            if (!p.hasPermission(CKit.getPlugin().getConfig().getString("Kits." + key + ".Permission")) && !p.isOp()) {
                                p.sendMessage("§cYou do not have permission to use this kit!");
                            } else {
                                // The claim time is written before the items are given and is
                                // saved to disk right away, so the cooldown survives a restart.
                                // Because Time is one value per kit, the cooldown applies to every
                                // player.
                                CKit.getPlugin().getConfig().set("Kits." + key + ".KitItem.Time", System.currentTimeMillis());

                                CKit.getPlugin().getConfig().options().copyDefaults(true);
                                CKit.getPlugin().saveDefaultConfig();
                                CKit.getPlugin().saveConfig();

                                giveKit(key, p);
                                p.sendMessage("§aSuccesfully received your kit!");
                                p.updateInventory();
                            }

                            // The menu closes whether the kit was given or refused.
                            p.closeInventory();
                        }
                    }
                }
                // Cancelling on every loop pass, and again after the loop, keeps any click from
                // taking an item out of the menu.
                event.setCancelled(true);
            }
            event.setCancelled(true);

        }

        // The preview's title is Inventory.Name plus " Kit", as set in InventoryKit, and every
        // click there is cancelled so its items cannot be taken.
        if (event.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', CKit.getPlugin().getConfig().getString("Inventory.Name") + " Kit"))) {

            event.setCancelled(true);

        }

    }

    // Opens a preview of the kit's contents
    public void InventoryKit(Player p, String key) {
        // The preview always has 27 slots, and items fill it in config order through addItem
        // rather than at configured slots.
        Inventory inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', CKit.getPlugin().getConfig().getString("Inventory.Name") + " Kit"));

        for (String itemKey : CKit.getPlugin().getConfig().getConfigurationSection("Kits." + key + ".KitItem.Kit.ItemsInKit.").getKeys(false)) {

            Material material = Material.getMaterial(CKit.getPlugin().getConfig().getInt("Kits." + key + ".KitItem.Kit.ItemsInKit." + itemKey + ".ID"));
            int amount = CKit.getPlugin().getConfig().getInt("Kits." + key + ".KitItem.Kit.ItemsInKit." + itemKey + ".Amount");

            ItemStack item = new ItemStack(material, amount);
            ItemMeta itemMeta = item.getItemMeta();

            String name = net.md_5.bungee.api.ChatColor.translateAlternateColorCodes('&', CKit.getPlugin().getConfig().getString("Kits." + key + ".KitItem.Kit.ItemsInKit." + itemKey + ".Name"));
            List<String> lore = CKit.getPlugin().getConfig().getStringList("Kits." + key + ".KitItem.Kit.ItemsInKit." + itemKey + ".Lore");

            List<String> enchantments = CKit.getPlugin().getConfig().getStringList("Kits." + key + ".KitItem.Kit.ItemsInKit." + itemKey + ".EnchantMents");

            List<String> coloredLore = new ArrayList<>();

            for (String s : lore) {
                coloredLore.add(net.md_5.bungee.api.ChatColor.translateAlternateColorCodes('&', s));
            }

            for (String s : enchantments) {
                // An entry is either "NAME level" or "NAME low - high", separated by single
                // spaces, and split[0] is passed to EnchantmentManager.Enchant.
                String[] split = s.split(" ");
                int lvl1 = Integer.parseInt(split[1]);
                if (s.contains("-")) {
                    int lvl2 = Integer.parseInt(split[3]);
                    int finalLvl;
                    if (lvl1 >= lvl2) {
                        // The upper bound of nextInt is exclusive, so "NAME 2 - 5" yields 2, 3 or
                        // 4, and "NAME 5 - 2" is handled by swapping the bounds. Equal bounds give
                        // that level directly, because nextInt rejects an empty range.
                        finalLvl = lvl1 == lvl2 ? lvl1 : ThreadLocalRandom.current().nextInt(lvl2, lvl1);
                    } else {
                        finalLvl = ThreadLocalRandom.current().nextInt(lvl1, lvl2);
                    }
                    // The true flag lets the level exceed the enchantment's normal maximum.
                    itemMeta.addEnchant(EnchantmentManager.Enchant(split[0]), finalLvl, true);

                } else {
                    itemMeta.addEnchant(EnchantmentManager.Enchant(split[0]), Integer.parseInt(split[1]), true);
                }
            }


            itemMeta.setDisplayName(name);
            itemMeta.setLore(coloredLore);
            item.setItemMeta(itemMeta);

            inv.addItem(item);
            p.openInventory(inv);

        }

    }

    // Converts milliseconds to a readable cooldown time
    public static String timeToString(long time) {
        // For example, 3,725,000 ms is 3725 s, which gives 1 hour, 3725 % 3600 / 60 = 2 minutes
        // and 5 seconds, so the result is "1h 2m 5s".
        int hours = (int) (time / (1000 * 3600));
        int minutes = (int) (time / 1000 % 3600 / 60);
        int seconds = (int) (time / 1000 % 60);

        return hours + "h " + minutes + "m " + seconds + "s";
    }

    /**
     * Builds each item under ItemsInKit exactly as InventoryKit does, so random enchantment levels
     * are rolled again and may differ from the preview, then adds it to the player's inventory.
     */
    public void giveKit(String key, Player p) {

        for (String itemKey : CKit.getPlugin().getConfig().getConfigurationSection("Kits." + key + ".KitItem.Kit.ItemsInKit.").getKeys(false)) {

            Material material = Material.getMaterial(CKit.getPlugin().getConfig().getInt("Kits." + key + ".KitItem.Kit.ItemsInKit." + itemKey + ".ID"));
            int amount = CKit.getPlugin().getConfig().getInt("Kits." + key + ".KitItem.Kit.ItemsInKit." + itemKey + ".Amount");

            ItemStack item = new ItemStack(material, amount);
            ItemMeta itemMeta = item.getItemMeta();

            String name = net.md_5.bungee.api.ChatColor.translateAlternateColorCodes('&', CKit.getPlugin().getConfig().getString("Kits." + key + ".KitItem.Kit.ItemsInKit." + itemKey + ".Name"));
            List<String> lore = CKit.getPlugin().getConfig().getStringList("Kits." + key + ".KitItem.Kit.ItemsInKit." + itemKey + ".Lore");

            List<String> enchantments = CKit.getPlugin().getConfig().getStringList("Kits." + key + ".KitItem.Kit.ItemsInKit." + itemKey + ".EnchantMents");

            List<String> coloredLore = new ArrayList<>();

            for (String s : lore) {
                coloredLore.add(net.md_5.bungee.api.ChatColor.translateAlternateColorCodes('&', s));
            }

            for (String s : enchantments) {
                String[] split = s.split(" ");
                int lvl1 = Integer.parseInt(split[1]);
                if (s.contains("-")) {
                    int lvl2 = Integer.parseInt(split[3]);
                    int finalLvl;
                    if (lvl1 >= lvl2) {
                        finalLvl = lvl1 == lvl2 ? lvl1 : ThreadLocalRandom.current().nextInt(lvl2, lvl1);
                    } else {
                        finalLvl = ThreadLocalRandom.current().nextInt(lvl1, lvl2);
                    }
                    itemMeta.addEnchant(EnchantmentManager.Enchant(split[0]), finalLvl, true);

                } else {
                    itemMeta.addEnchant(EnchantmentManager.Enchant(split[0]), Integer.parseInt(split[1]), true);
                }
            }


            itemMeta.setDisplayName(name);
            itemMeta.setLore(coloredLore);
            item.setItemMeta(itemMeta);

            // What a full inventory can't take is dropped at the player's feet.
            for (ItemStack left : p.getInventory().addItem(item).values()) {
                p.getWorld().dropItem(p.getLocation(), left);
            }
        }


    }
}
