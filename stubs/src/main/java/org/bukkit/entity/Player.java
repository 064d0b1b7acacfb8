// Stand-in: Bukkit API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * An interface in Bukkit, not a class.
 */
public class Player implements Entity, CommandSender {
    private final String name;
    private final Location location;
    private final PlayerInventory inventory;
    private Object lastDamageCause;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
        this.inventory = new PlayerInventory(name);
    }

    public String getName() { return name; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    public PlayerInventory getInventory() { return inventory; }
    public Object getLastDamageCause() { return lastDamageCause; }
    public void setLastDamageCause(Object cause) { lastDamageCause = cause; }
    public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
    /**
     * The experience, level, food and game mode setters only print the change, while Bukkit
     * applies it to the player.
     */
    public void setTotalExperience(int experience) { show("total experience " + experience); }
    public void setLevel(int level) { show("level " + level); }
    public void setExp(float exp) { show("exp " + exp); }
    public void setFoodLevel(int food) { show("food " + food); }
    public void setGameMode(GameMode mode) { show("game mode " + mode); }
    private void show(String change) { System.out.println(name + ": " + change); }
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { System.out.println("[title to " + name + "] " + title + " / " + subtitle + " (" + fadeIn + ", " + stay + ", " + fadeOut + " ticks)"); }
}
