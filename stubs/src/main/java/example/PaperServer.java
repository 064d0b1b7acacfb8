// Stand-in Paper server: runs the plug-in in plugin.yml and hands it the console's lines.
package example;

import java.io.InputStream;
import java.util.Properties;
import java.util.Scanner;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class PaperServer {
    private static final World world = new World();
    private static JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        start();
        Scanner console = new Scanner(System.in);
        for (String line; console.hasNextLine() && !(line = console.nextLine()).trim().equals("stop"); ) {
            try {
                handle(line);
            } catch (RuntimeException e) {
                System.out.println("Unusable line: " + e);
            }
        }
        stop();
    }

    public static void start() throws Exception {
        Properties description = new Properties();
        try (InputStream in = PaperServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            // plugin.yml is read as Java properties, which handles only flat key: value lines;
            // Paper parses it as YAML.
            description.load(in);
        }
        plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
        Bukkit.getPluginManager().enablePlugin(description.getProperty("name"), plugin);
    }

    public static void stop() {
        Bukkit.getPluginManager().disablePlugin(plugin);
        Bukkit.getOnlinePlayers().clear();
    }

    public static void handle(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split(" +");
        synchronized (Bukkit.class) {
            switch (words[0]) {
                case "join" -> Bukkit.getOnlinePlayers().add(new Player(words[1],
                        new Location(world, 0.5, 64, 0.5, words.length > 2 ? Float.parseFloat(words[2]) : 0)));
                case "give" -> player(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2]), 1));
                case "die" -> die(player(words[1]), words.length > 2 ? player(words[2]) : null, words.length > 3);
                default -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
            }
        }
    }

    private static Player player(String name) {
        return Bukkit.getOnlinePlayers().stream().filter(player -> player.getName().equals(name)).findFirst().orElseThrow();
    }

    private static void die(Player player, Player killer, boolean arrow) throws ReflectiveOperationException {
        String message = player.getName() + (killer == null ? " died" : (arrow ? " was shot by " : " was slain by ") + killer.getName());
        player.setLastDamageCause(killer == null ? null : new EntityDamageByEntityEvent(arrow ? new Projectile(killer) : killer));
        PlayerDeathEvent event = new PlayerDeathEvent(player, message);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) System.out.println("[Server] " + message + "; the player dies");
    }
}
