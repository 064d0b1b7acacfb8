/*
 * Plugin entry point. On enable it stores the instance, registers the death listener, adds the
 * command when CommandAPI is active, builds the config and makes sure onDeath.mcfunction exists.
 * The static prefix, instance and config are shared with the listener and the command.
 */
package me.telnero.deathSpectator;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import me.telnero.deathSpectator.Commands.MainCommand;
import me.telnero.deathSpectator.Config.Config;
import me.telnero.deathSpectator.Listeners.PlayerListener;
import me.telnero.deathSpectator.Utils.MessageUtils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class DeathSpectator extends JavaPlugin {
    public static String prefix = "&8[&4Death&cSpectator&8] ";
    private static DeathSpectator instance;
    public static Config config;

    @Override
    public void onEnable() {
        // Set first so that getInstance works for the listener's scheduled command tasks.
        instance = this;
        Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);
        // Register command if CommandAPI is installed
        if (isCommandAPIInstalled()) {
            MainCommand.register();
        }
        Bukkit.getConsoleSender().sendMessage(MessageUtils.getColoredMessage(prefix + "&aHas been activated!"));
        Bukkit.getConsoleSender().sendMessage(MessageUtils.getColoredMessage(prefix + "&aThanks for using the plugin! &fBy Jane Doe and Acme Team."));

        // The config is built after the listener and command are registered. Both read it lazily,
        // on events or command use.
        config = new Config();
        config.init();

        File mcfunctionFile = new File("plugins/DeathSpectator/onDeath.mcfunction");
        // Creates the plugins/DeathSpectator folder when missing, so the FileWriter below can open
        // the file.
        if (!mcfunctionFile.getParentFile().exists()) {
            mcfunctionFile.getParentFile().mkdirs();
        }
        // An existing file is left untouched, so user edits survive restarts. A new file holds
        // only a # line, which the listener skips, so no commands run by default.
        if (!mcfunctionFile.exists()) {
            try (FileWriter writer = new FileWriter(mcfunctionFile)) {
                writer.write("# Executed when a player dies\n");
                Bukkit.getConsoleSender().sendMessage(MessageUtils.getColoredMessage(prefix + "&aFile onDeath.mcfunction created successfully."));
            } catch (IOException e) {
                // A write failure is logged and enabling carries on.
                Bukkit.getLogger().severe("Error creating onDeath.mcfunction:");
                e.printStackTrace();
            }
        } else {
            Bukkit.getConsoleSender().sendMessage(MessageUtils.getColoredMessage(prefix + "&eThe onDeath.mcfunction file already exists; it will not be modified."));
        }

   }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(MessageUtils.getColoredMessage(prefix + "&cHas been disabled!"));
    }

    public static DeathSpectator getInstance() {
        return instance;
    }

    /**
     * Returns true only if CommandAPI is both loaded and already enabled when this runs.
     */
    public static boolean isCommandAPIInstalled() {
        Plugin plugin = Bukkit.getPluginManager().getPlugin("CommandAPI");
        return plugin != null && plugin.isEnabled();
    }
}
