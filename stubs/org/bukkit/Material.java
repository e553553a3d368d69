// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    AIR, ARROW, SPECTRAL_ARROW, TIPPED_ARROW, EXP_BOTTLE, SNOW_BALL, EGG, ENDER_PEARL,
    BOAT, BOAT_SPRUCE, BOAT_BIRCH, BOAT_JUNGLE, BOAT_ACACIA, BOAT_DARK_OAK;

    public int getMaxStackSize() {
        // AIR gets 64 here; Bukkit gives it 0.
        return name().startsWith("BOAT") ? 1 : this == SNOW_BALL || this == EGG || this == ENDER_PEARL ? 16 : 64;
    }
}
