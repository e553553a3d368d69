/*
 * Plugin startup: loads the settings config, registers the event listener, then schedules the
 * hopper check on the main thread with no initial delay and a 20-tick period.
 */
package nl.bralevex.entityhopper;

import nl.bralevex.entityhopper.events.EntityEventHandler;
import nl.bralevex.entityhopper.runnables.EntityHopperCheck;
import nl.bralevex.entityhopper.utils.configuration.ConfigManager;

import org.bukkit.plugin.java.JavaPlugin;

public class EntityHopper extends JavaPlugin {
    @Override
    public void onEnable() {
        ConfigManager.loadConfig(this, "settings");
        getServer().getPluginManager().registerEvents(new EntityEventHandler(), this);
        getServer().getScheduler().scheduleSyncRepeatingTask(this, new EntityHopperCheck(), 0L, 20L);
    }
}
