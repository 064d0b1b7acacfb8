// Stand-in: Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
    private final String owner;
    private final List<ItemStack> items = new ArrayList<>();

    public PlayerInventory(String owner) { this.owner = owner; }
    /**
     * Has no null empty slots, unlike Bukkit's fixed-size array.
     */
    public ItemStack[] getContents() { return items.toArray(new ItemStack[0]); }
    public void addItem(ItemStack item) { items.add(item); }
    public void remove(ItemStack item) { items.removeIf(item::equals); }
    public void clear() { items.clear(); System.out.println(owner + ": inventory cleared"); }
}
