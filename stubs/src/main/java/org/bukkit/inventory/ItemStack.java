// Stand-in: Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * A class in Bukkit.
 */
public record ItemStack(Material getType, int amount) {
    public String toString() { return amount + " x " + getType; }
}
