// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.Location;

public interface CreatureSpawnEvent {
    Location getLocation();
    SpawnReason getSpawnReason();
    void setCancelled(boolean cancel);
    enum SpawnReason { EGG }
}
