// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.potion.PotionData;

public interface TippedArrow extends Entity {
    PotionData getBasePotionData();
}
