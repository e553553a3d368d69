/*
 * Holds a static registry of parsed YAML configs keyed by name. loadConfig copies the bundled
 * default into the plugin's data folder if the file is absent, parses it, and stores it under that
 * name, replacing any earlier entry. getConfig looks it up later, so loadConfig must run first.
 */
package nl.bralevex.entityhopper.utils.configuration;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigManager {
    private static final Map<String, ConfigManager> configs = new HashMap<>();
    private FileConfiguration data;

    public static void loadConfig(JavaPlugin plugin, String name) {
        File file = new File(plugin.getDataFolder(), name + ".yml");
        // With replace false an existing file is kept, so user edits survive restarts.
        if (!file.exists()) plugin.saveResource(name + ".yml", false);
        ConfigManager config = new ConfigManager();
        config.data = YamlConfiguration.loadConfiguration(file);
        configs.put(name, config);
    }

    public static ConfigManager getConfig(String name) {
        // Gives null for a name never loaded, as HashMap.get does.
        return configs.get(name);
    }

    public FileConfiguration getData() {
        return data;
    }
}
