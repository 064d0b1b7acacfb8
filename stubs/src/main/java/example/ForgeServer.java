// Stand-in Forge server: loads the @Mod classes and hands them the console's lines.
package example;

import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.Mod;

public class ForgeServer {
    public static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private static final Map<String, ServerPlayer> players = new HashMap<>();

    public static void main(String[] args) throws Exception {
        start();
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) handle(console.nextLine());
    }

    public static void start() throws Exception {
        Path root = Path.of(ForgeServer.class.getResource("/META-INF/mods.toml").toURI().resolve(".."));
        for (Path file : Files.walk(root).filter(path -> path.toString().endsWith(".class")).toList()) {
            Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'));
            // The @Mod value is ignored here; Forge matches it against a modId in mods.toml.
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public static void handle(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split(" +");
        if (words[0].equals("die") && words.length > 1) {
            ServerPlayer player = players.computeIfAbsent(words[1], ServerPlayer::new);
            player.setHealth(0);
            LivingDeathEvent event = new LivingDeathEvent(player, new DamageSource());
            MinecraftForge.EVENT_BUS.post(event);
            if (!event.isCanceled()) System.out.println(words[1] + " died");
            return;
        }
        try {
            dispatcher.execute(line, new CommandSourceStack(4));
        } catch (IllegalArgumentException e) {
            System.out.println("[Error] " + e.getMessage());
        }
    }
}
