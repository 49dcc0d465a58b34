/*
 * Plugin entry point: on enable it stores itself in a static field, writes the default config if
 * none exists, and registers the click listener and the ckit command executor, while other classes
 * reach the config through getPlugin().
 */
package com.zaltedor;

import com.zaltedor.commands.CKitCommand;
import com.zaltedor.events.InventoryClick;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class CKit extends JavaPlugin {

    private static CKit plugin;

    @Override
    public void onEnable() {
        plugin = this;

        getConfig().options().copyDefaults(true);
        saveDefaultConfig();

        Bukkit.getPluginManager().registerEvents(new InventoryClick(), this);
        getCommand("ckit").setExecutor(new CKitCommand());
    }

    @Override
    public void onDisable() {

        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
    }

    public static Plugin getPlugin() {
        return plugin;
    }

}
