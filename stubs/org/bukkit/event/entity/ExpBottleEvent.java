// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public interface ExpBottleEvent {
    Entity getEntity();
    void setExperience(int exp);
    void setShowEffect(boolean showEffect);
}
