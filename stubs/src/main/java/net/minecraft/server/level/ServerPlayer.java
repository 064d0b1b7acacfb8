// Stand-in: Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayer {
    private final String name;
    private float health = 20;

    public ServerPlayer(String name) { this.name = name; }
    public float getHealth() { return health; }
    /**
     * Fixed at 20 here; Minecraft reads the max-health attribute.
     */
    public float getMaxHealth() { return 20; }
    public void setGameMode(GameType mode) { System.out.println(name + ": game mode " + mode); }

    public void setHealth(float health) {
        this.health = health;
        System.out.println(name + ": health " + health);
    }
}
