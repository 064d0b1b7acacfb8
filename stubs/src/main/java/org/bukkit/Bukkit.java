// Stand-in: Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final CommandSender console = message -> System.out.println("[Console] " + message);
    private static final List<Player> players = new ArrayList<>();

    public static PluginManager getPluginManager() { return pluginManager; }
    public static CommandSender getConsoleSender() { return console; }
    /**
     * A mutable List here; Bukkit returns an unmodifiable collection view.
     */
    public static List<Player> getOnlinePlayers() { return players; }
    public static Logger getLogger() { return Logger.getLogger("Minecraft"); }

    public static BukkitScheduler getScheduler() {
        return (plugin, task) -> { synchronized (Bukkit.class) { task.run(); } };
    }

    public static boolean dispatchCommand(CommandSender sender, String command) {
        // Only prints the command; Bukkit would execute it.
        System.out.println("[Command] " + command);
        return true;
    }
}
