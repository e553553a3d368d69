// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionData;

public class PotionMeta {
    private PotionData data;

    public PotionData getBasePotionData() { return data; }
    public void setBasePotionData(PotionData data) { this.data = data; }
}
