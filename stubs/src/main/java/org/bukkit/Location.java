// Stand-in: Bukkit API.
package org.bukkit;

import org.bukkit.block.Block;

public record Location(World getWorld, double x, double y, double z, float getYaw) {
    /**
     * Returns itself; Bukkit's clone returns a copy.
     */
    public Location clone() { return this; }
    public Location add(double dx, double dy, double dz) { return new Location(getWorld, x + dx, y + dy, z + dz, getYaw); }
    public Block getBlock() { return new Block((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public String toString() { return String.format("(%.1f, %.1f, %.1f)", x, y, z); }
}
