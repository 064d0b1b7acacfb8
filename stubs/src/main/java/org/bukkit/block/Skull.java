// Stand-in: Bukkit API.
package org.bukkit.block;

import org.bukkit.entity.Player;

public class Skull {
    private final Block block;
    private Player owner;

    public Skull(Block block) { this.block = block; }
    public void setOwningPlayer(Player owner) { this.owner = owner; }
    /**
     * Prints only; Bukkit applies the state to the world.
     */
    public void update() { System.out.println("[World] head at " + block + " owned by " + owner.getName()); }
}
