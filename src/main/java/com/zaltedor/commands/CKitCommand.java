/*
 * Handles the ckit command by building a chest menu from the config and opening it to the sender.
 * For each key under Kits it reads the last claim time and the cooldown, then shows either the
 * kit's icon or a stained glass pane while the kit is cooling down. Each item gets a colored name,
 * the colored lore, an optional lock status and a cooldown or claim line, and is placed at the
 * configured slot. InventoryClick recognises this menu by its title and reads the same config
 * keys.
 */
package com.zaltedor.commands;

import com.zaltedor.CKit;
import com.zaltedor.Glow;
import com.zaltedor.events.InventoryClick;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CKitCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only a player can open the menu; any other sender gets the usage.
        if (!(sender instanceof Player)) {
            return false;
        }
        Player p = (Player) sender;

        CKitInventory(p);
        return true;
    }

    // Opens a kit inventory to the player
    public void CKitInventory(Player p) {

        // The colored Inventory.Name set here is the title InventoryClick compares against, and
        // Inventory.Size has to be a chest size Bukkit accepts, a multiple of 9.
        Inventory inv = Bukkit.createInventory(null, CKit.getPlugin().getConfig().getInt("Inventory.Size"), ChatColor.translateAlternateColorCodes('&', CKit.getPlugin().getConfig().getString("Inventory.Name")));


        for (String key : CKit.getPlugin().getConfig().getConfigurationSection("Kits.").getKeys(false)) {
            long time = CKit.getPlugin().getConfig().getLong("Kits." + key + ".KitItem.Time");
            // Cooldown is stored in minutes, and multiplying by 60000 turns it into milliseconds,
            // so 30 becomes 1,800,000.
            int cooldown = CKit.getPlugin().getConfig().getInt("Kits." + key + ".Cooldown") * 60000;

            // Time is the millisecond timestamp of the last claim, one value per kit. With Time
            // 600,000 ms ago and a 30 minute cooldown, timeLeft is 1,200,000, so the pane is
            // shown.
            long timeLeft = time + cooldown - System.currentTimeMillis();

            Material material = Material.getMaterial(CKit.getPlugin().getConfig().getInt("Kits." + key + ".KitItem.ID"));
            ItemStack item;

            if (timeLeft >= 0) {
                item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 4);
            } else {
                item = new ItemStack(material);
            }

            ItemMeta itemMeta = item.getItemMeta();

            String name = ChatColor.translateAlternateColorCodes('&', CKit.getPlugin().getConfig().getString("Kits." + key + ".KitItem.Name"));
            List<String> lore = CKit.getPlugin().getConfig().getStringList("Kits." + key + ".KitItem.Lore");
            List<String> coloredLore = new ArrayList<>();

            for (String s : lore) {
                coloredLore.add(ChatColor.translateAlternateColorCodes('&', s));
            }

            itemMeta.setDisplayName(name);

            if (CKit.getPlugin().getConfig().getBoolean("Kits." + key + ".KitItem.Glow")) {
                itemMeta.addEnchant(new Glow(70), 1, true);
            }

            // A blank lore line separates the configured lore from the status lines added below.
            coloredLore.add("");

            // Lock status appears only when ShowIfUnlocked is true, and operators always see
            // UNLOCKED.
            if (CKit.getPlugin().getConfig().getBoolean("Kits." + key + ".ShowIfUnlocked")) {
                if (!p.hasPermission(CKit.getPlugin().getConfig().getString("Kits." + key + ".Permission")) && !p.isOp()) {
                    coloredLore.add("§c§lLOCKED");
                } else {
                    coloredLore.add("§a§lUNLOCKED");
                }
            }

            if (timeLeft >= 0) {
                coloredLore.add("§eCooldown over in .. " + InventoryClick.timeToString(timeLeft));
            } else {
                coloredLore.add("§7Click to receive kit.");
            }


            itemMeta.setLore(coloredLore);
            item.setItemMeta(itemMeta);


            // The slot is a zero-based index that must be below Inventory.Size, and the click
            // handler matches this same value against the raw slot.
            int slot = CKit.getPlugin().getConfig().getInt("Kits." + key + ".KitItem.Slot");
            inv.setItem(slot, item);

            p.openInventory(inv);

        }

    }

}
