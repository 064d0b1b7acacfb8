// Stand-in: Bukkit API.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Item implements Entity {
    /**
     * Ignores velocity, unlike Bukkit.
     */
    public void setVelocity(Vector velocity) { }
}
