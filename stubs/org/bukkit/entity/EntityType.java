// Bukkit API stand-in.
package org.bukkit.entity;

public enum EntityType { ARROW, SPECTRAL_ARROW, TIPPED_ARROW, SNOWBALL, EGG, ENDER_PEARL, THROWN_EXP_BOTTLE, BOAT }
