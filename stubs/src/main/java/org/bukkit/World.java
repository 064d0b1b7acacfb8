// Stand-in: Bukkit API.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    public Item dropItem(Location location, ItemStack item) {
        System.out.println("[World] " + item + " dropped at " + location);
        return new Item();
    }
}
