// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class FileConfiguration {
    private final Map<String, Object> map;

    public FileConfiguration(Map<String, Object> map) { this.map = map; }

    public FileConfiguration getConfigurationSection(String path) { return new FileConfiguration((Map<String, Object>) get(path)); }

    /**
     * Deep is ignored: only top-level keys, where Bukkit adds nested paths.
     */
    public Set<String> getKeys(boolean deep) { return map.keySet(); }
    public String getString(String path) { return Objects.toString(get(path), null); }

    private Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }
}
