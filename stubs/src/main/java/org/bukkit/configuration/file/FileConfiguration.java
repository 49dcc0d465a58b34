// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

    public FileConfiguration(InputStream yaml) {
        super(stringKeys(new Yaml().load(yaml)));
    }

    public FileConfiguration options() {
        return this;
    }

    // The stand-in keeps no separate defaults to copy.
    public FileConfiguration copyDefaults(boolean value) {
        return this;
    }

    /**
     * Unlike Bukkit, the parent folder is not created and failure is unchecked rather than an
     * IOException.
     */
    public void save(File file) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(map, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Keys read as strings, even where YAML reads a number.
    private static Map<String, Object> stringKeys(Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                Object value = entry.getValue();
                map.put(String.valueOf(entry.getKey()), value instanceof Map ? stringKeys(value) : value);
            }
        }
        return map;
    }
}
