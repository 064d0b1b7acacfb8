/*
 * Registers setconfig <property> <true|false> under both deathspectator and ds, open only to
 * sources with permission level 2 or higher. setConfig accepts only names of boolean config
 * fields. An unknown name gets a failure message listing the valid names and returns 0. A known
 * name is set and saved through ConfigAPI.set and returns 1.
 */
package me.telnero.deathspectator;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

public class DeathSpectatorCommand {

    public static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        // One node tree is attached under both roots, so a change to it applies to both names.
        LiteralArgumentBuilder<CommandSourceStack> setconfig = LiteralArgumentBuilder.<CommandSourceStack>literal("setconfig")
                .requires(source -> source.hasPermission(2))
                .then(RequiredArgumentBuilder.<CommandSourceStack, String>argument("property", StringArgumentType.word())
                        .then(RequiredArgumentBuilder.<CommandSourceStack, Boolean>argument("value", BoolArgumentType.bool())
                                .executes(DeathSpectatorCommand::setConfig)));
        dispatcher.register(LiteralArgumentBuilder.<CommandSourceStack>literal("deathspectator").then(setconfig));
        dispatcher.register(LiteralArgumentBuilder.<CommandSourceStack>literal("ds").then(setconfig));
    }

    private static int setConfig(CommandContext<CommandSourceStack> context) {
        String property = StringArgumentType.getString(context, "property");
        boolean value = BoolArgumentType.getBool(context, "value");
        // The value argument is already a boolean, so only boolean fields can take it; for
        // example, ds setconfig uhcMode true is refused with Available: enabled.
        if (!DeathSpectator.config.getElements(boolean.class).contains(property)) {
            context.getSource().sendFailure(Component.literal("Unknown property. Available: " + String.join(", ", DeathSpectator.config.getElements(boolean.class))));
            return 0;
        }
        DeathSpectator.config.set(property, value);
        context.getSource().sendSuccess(() -> Component.literal("Property '" + property + "' set to: " + value + "."), true);
        return 1;
    }
}
