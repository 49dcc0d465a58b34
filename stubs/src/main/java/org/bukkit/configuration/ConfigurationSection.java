// Stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

    protected final Map<String, Object> map;

    public ConfigurationSection(Map<String, Object> map) {
        this.map = map;
    }

    // The direct keys: no caller asks for deep ones.
    public Set<String> getKeys(boolean deep) {
        return map.keySet();
    }

    // '.' separates sections, and a trailing '.' names the section itself.
    public Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public int getInt(String path) {
        return (int) getLong(path);
    }

    public long getLong(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        // Null or nested items become strings here; Bukkit skips them.
        for (Object item : value instanceof List ? (List<?>) value : list) {
            list.add(String.valueOf(item));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    // Into a section that is already there.
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        // A missing section or a path with no '.' throws here; Bukkit creates sections and sets
        // top-level keys.
        int dot = path.lastIndexOf('.');
        ((Map<String, Object>) get(path.substring(0, dot))).put(path.substring(dot + 1), value);
    }
}
