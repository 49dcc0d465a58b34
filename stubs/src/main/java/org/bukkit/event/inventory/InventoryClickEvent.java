// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

    private final Player whoClicked;
    private final Inventory inventory;
    private final int rawSlot;
    private final InventoryAction action;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, int rawSlot, InventoryAction action) {
        this.whoClicked = whoClicked;
        this.inventory = whoClicked.getOpenInventory();
        this.rawSlot = rawSlot;
        this.action = action;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    // Raw slots run through the open inventory, then the player's own.
    public ItemStack getCurrentItem() {
        int size = inventory.getSize();
        // Bukkit puts the player's slots 9 to 35 before hotbar 0 to 8; here raw slots map straight
        // on.
        return rawSlot < size ? inventory.getItem(rawSlot) : whoClicked.getInventory().getItem(rawSlot - size);
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public InventoryAction getAction() {
        return action;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
