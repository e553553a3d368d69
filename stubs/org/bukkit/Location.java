// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public interface Location {
    Location subtract(double x, double y, double z);
    Block getBlock();
}
