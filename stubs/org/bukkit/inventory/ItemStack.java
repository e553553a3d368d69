// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.PotionMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private PotionMeta meta = new PotionMeta();

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public int getMaxStackSize() { return type.getMaxStackSize(); }
    /**
     * Same stored PotionMeta for any type; Bukkit hands back a copy.
     */
    public PotionMeta getItemMeta() { return meta; }
    public void setItemMeta(PotionMeta meta) { this.meta = meta; }
}
