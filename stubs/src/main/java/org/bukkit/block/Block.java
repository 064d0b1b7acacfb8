// Stand-in: Bukkit API.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.block.data.Rotatable;

public record Block(int x, int y, int z) {
    /**
     * Only UP moves here; Bukkit moves one block toward any face.
     */
    public Block getRelative(BlockFace face) { return face == BlockFace.UP ? new Block(x, y + 1, z) : this; }
    public void setType(Material type) { System.out.println("[World] " + this + " set to " + type); }
    public Rotatable getBlockData() { return new Rotatable(); }
    public void setBlockData(Rotatable data) { System.out.println("[World] " + this + " " + data); }
    public Skull getState() { return new Skull(this); }
    public String toString() { return "block (" + x + ", " + y + ", " + z + ")"; }
}
