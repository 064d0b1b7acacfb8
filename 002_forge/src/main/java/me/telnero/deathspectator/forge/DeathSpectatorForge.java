/*
 * Hooks the mod into Forge: loading runs shared setup, then registers commands and routes each
 * server-side player death to a shared handler that may block the normal death.
 */
package me.telnero.deathspectator.forge;

import com.mojang.brigadier.CommandDispatcher;

import me.telnero.deathspectator.DeathSpectator;
import me.telnero.deathspectator.DeathSpectatorCommand;
import me.telnero.deathspectator.Events.EventHandler;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod(value = "deathspectator")
public final class DeathSpectatorForge {
    public DeathSpectatorForge() {
        DeathSpectator.init();
        // Registering the instance rather than the class is needed because both handlers are
        // non-static; without it neither runs.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRegisterCommand(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        DeathSpectatorCommand.registerCommands(dispatcher);

    }

    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        // Only server-side players are handled, so other entities die normally.
        if (event.getEntity() instanceof ServerPlayer player) {
            DamageSource source = event.getSource();
            // current health of the dying player
            float health = player.getHealth();
            boolean allowDefaultDeath = EventHandler.onPlayerDeath(player, source, health);
            // A false result cancels the Forge death event, which stops the vanilla death; true
            // leaves it untouched.
            if (!allowDefaultDeath) {
                event.setCanceled(true);
            }
        }
    }
}
