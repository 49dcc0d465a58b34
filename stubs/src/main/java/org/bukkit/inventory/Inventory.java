// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {

    private final ItemStack[] contents;
    private final String name;

    public Inventory(int size, String name) {
        this.contents = new ItemStack[size];
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return contents.length;
    }

    // Null for an empty slot or one outside the inventory.
    public ItemStack getItem(int index) {
        return index >= 0 && index < contents.length ? contents[index] : null;
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    // Into the first free slot; a full inventory hands the item back.
    public HashMap<Integer, ItemStack> addItem(ItemStack item) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] == null) {
                contents[i] = item;
                return left;
            }
        }
        left.put(0, item);
        return left;
    }
}
