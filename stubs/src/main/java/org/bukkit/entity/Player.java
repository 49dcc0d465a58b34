// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

    // Stand-in only: messages not yet shown, and granted permission nodes.
    public final List<String> messages = new ArrayList<>();
    public final Set<String> permissions = new HashSet<>();
    private final Inventory inventory = new Inventory(36, "Inventory");
    private final World world = new World();
    private Inventory openInventory;
    private boolean op;

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public boolean hasPermission(String name) {
        // Ignores op; Bukkit grants ops any node whose default is op.
        return permissions.contains(name);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean value) {
        op = value;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location();
    }

    public Inventory getInventory() {
        return inventory;
    }

    // The open view's top inventory, or null.
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    /**
     * Does nothing; Bukkit resends the inventory to the client.
     */
    public void updateInventory() {
    }
}
