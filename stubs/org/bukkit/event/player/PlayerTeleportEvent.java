// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.Location;

public interface PlayerTeleportEvent {
    Location getTo();
    TeleportCause getCause();
    void setCancelled(boolean cancel);
    enum TeleportCause { ENDER_PEARL }
}
