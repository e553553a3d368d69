// Bukkit API stand-in.
package org.bukkit.inventory;

public interface Inventory {
    int firstEmpty();
    ItemStack[] getStorageContents();
    /**
     * Returns nothing here; Bukkit's varargs version returns the stacks that did not fit.
     */
    void addItem(ItemStack item);
}
