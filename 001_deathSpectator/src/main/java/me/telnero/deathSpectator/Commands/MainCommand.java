/*
 * Registers the deathspectator command (alias ds, permission ds.command) through CommandAPI, with
 * one setconfig subcommand that takes a property name and a boolean. The suggestion list and the
 * executor both draw on the names that DeathSpectator.config.getElements(boolean.class) reports.
 * The short names deathMessage and titleSubtitle map onto their _enabled fields: the suggestions
 * shorten them and the executor expands them again.
 */
package me.telnero.deathSpectator.Commands;

import dev.jorel.commandapi.CommandAPICommand;
import dev.jorel.commandapi.SuggestionInfo;
import dev.jorel.commandapi.arguments.ArgumentSuggestions;
import dev.jorel.commandapi.arguments.BooleanArgument;
import dev.jorel.commandapi.arguments.StringArgument;

import java.util.ArrayList;
import java.util.List;

import me.telnero.deathSpectator.DeathSpectator;
import me.telnero.deathSpectator.Utils.MessageUtils;

import org.bukkit.command.CommandSender;

public class MainCommand {

    /**
     * The lambdas below read DeathSpectator.config only when a sender tabs or runs the command. So
     * the command can be registered before onEnable creates the config.
     */
    public static void register() {
        new CommandAPICommand("deathspectator")
                .withAliases("ds")
                .withPermission("ds.command")
                .withSubcommand(
                        new CommandAPICommand("setconfig")
                                .withArguments(
                                        new StringArgument("property")
                                                .replaceSuggestions(ArgumentSuggestions.strings((SuggestionInfo<CommandSender> info) -> {
                                                    // Solo sugerir booleanos
                                                    List<String> suggestProperties = new ArrayList<>();
                                                    // Suggestions are rebuilt on each tab request, so
                                                    // they follow the current boolean field list.
                                                    List<String> properties = DeathSpectator.config.getElements(boolean.class);
                                                    // Prefixed names are shown in short form. For
                                                    // example, deathMessage_enabled becomes deathMessage
                                                    // and titleSubtitle_enabled becomes titleSubtitle,
                                                    // while enabled or uhcMode pass through unchanged.
                                                    for (String property : properties) {
                                                        if (property.startsWith("deathMessage_")) {
                                                            suggestProperties.add("deathMessage");
                                                        } else if (property.startsWith("titleSubtitle_")) {
                                                            suggestProperties.add("titleSubtitle");
                                                        } else {
                                                            suggestProperties.add(property);
                                                        }
                                                    }
                                                    return suggestProperties.toArray(new String[0]);
                                                }))
                                )
                                .withArguments(new BooleanArgument("value"))
                                .executes((sender, args) -> {
                                    // The typed name is kept so that the reply echoes what the
                                    // sender entered rather than the expanded field name.
                                    String oldProperty = (String) args.get("property");
                                    boolean value = (Boolean) args.get("value");
                                    String property = oldProperty;
                                    // Reverses the shortening done in the suggestions. For
                                    // example, titleSubtitle becomes titleSubtitle_enabled before
                                    // lookup.
                                    if (property.equals("deathMessage")) {
                                        property = "deathMessage_enabled";
                                    } else if (property.equals("titleSubtitle")) {
                                        property = "titleSubtitle_enabled";
                                    }
                                    // The check uses List.contains, so only an exact,
                                    // case-sensitive match against a boolean field is accepted.
                                    // Any other name falls to the error reply.
                                    if (DeathSpectator.config.getElements(boolean.class).contains(property)) {
                                        DeathSpectator.config.set(property, value);
                                        sender.sendMessage(MessageUtils.getColoredMessage(DeathSpectator.prefix + "&aProperty '" + oldProperty + "' set to: " + value + "."));
                                    } else {
                                        // The list of available names here is fixed text and is
                                        // not built from the config.
                                        sender.sendMessage(MessageUtils.getColoredMessage(DeathSpectator.prefix + "&cUnknown property. Available: enabled, deathMessage, inventoryDrop, consoleLogs, uhcMode, titleSubtitle"));
                                    }
                                })
                )
                .register();
    }
}
