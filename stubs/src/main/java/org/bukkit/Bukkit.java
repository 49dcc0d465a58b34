// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    // The stand-in server sets a new one for each start.
    public static PluginManager pluginManager = new PluginManager();

    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size, title);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
