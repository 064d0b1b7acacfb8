package me.telnero.deathspectator.Events;

import me.telnero.deathspectator.DeathSpectator;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.GameType;

public class EventHandler {

    // Turns a dying player into a spectator; returns whether the default death goes on.
    public static boolean onPlayerDeath(ServerPlayer player, DamageSource source, float health) {
        // Disabled: the normal death goes on.
        if (!DeathSpectator.config.enabled) {
            return true;
        }
        // Health back to full first, so the player is not left at 0 in spectator mode.
        player.setHealth(player.getMaxHealth());
        player.setGameMode(GameType.SPECTATOR);
        return false;
    }
}
