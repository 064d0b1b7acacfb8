// Stand-in: Bukkit API.
package org.bukkit.block.data;

import org.bukkit.block.BlockFace;

/**
 * An interface in Bukkit.
 */
public class Rotatable {
    private BlockFace rotation = BlockFace.NORTH;

    public void setRotation(BlockFace rotation) { this.rotation = rotation; }
    public String toString() { return "facing " + rotation; }
}
