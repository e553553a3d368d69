// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.TreeSpecies;

public interface Boat extends Entity {
    TreeSpecies getWoodType();
}
