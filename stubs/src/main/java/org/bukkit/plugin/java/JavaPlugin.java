// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private File configFile;
    private FileConfiguration config;

    // Stand-in only: the server's part before onEnable.
    public final void init(File dataFolder, Iterable<String> commandNames) {
        dataFolder.mkdirs();
        configFile = new File(dataFolder, "config.yml");
        for (String name : commandNames) {
            commands.put(name, new PluginCommand());
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    // The data folder's config.yml, or the jar's while the folder has none.
    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            // Unlike Bukkit, the jar's file is not kept as defaults, so keys missing from the
            // folder's file read as absent.
            try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : bundledConfig()) {
                config = new FileConfiguration(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    @Override
    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            try (InputStream in = bundledConfig()) {
                Files.copy(in, configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    @Override
    public void saveConfig() {
        // Failures throw here; Bukkit logs them.
        getConfig().save(configFile);
    }

    private InputStream bundledConfig() {
        return getClass().getClassLoader().getResourceAsStream("config.yml");
    }
}
