package me.telnero.deathSpectator.Listeners;

import java.io.File;
import java.io.IOException;

import me.telnero.deathSpectator.DeathSpectator;
import me.telnero.deathSpectator.Utils.MessageUtils;
import me.telnero.deathSpectator.Utils.PlaceholderUtils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Skull;
import org.bukkit.block.data.Rotatable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This replaces vanilla death handling. The death is cancelled, each optional step runs only if
 * its setting is on, and the player always ends in spectator mode.
 */
public class PlayerListener implements Listener {

    // Constants for items
    private static final double ITEM_SPREAD_RADIUS = 0.8;
    private static final double ITEM_VERTICAL_VELOCITY = 0.3;
    private static final double ITEM_HORIZONTAL_VELOCITY = 0.7;

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        if(!DeathSpectator.config.enabled) return;
        Player player = event.getEntity();
        // With the death cancelled, the steps below stand in for the vanilla message, drops and
        // respawn.
        event.setCancelled(true);
        // Custom death message to broadcast
        if(DeathSpectator.config.deathMessage_enabled){
            String message = DeathSpectator.config.deathMessage_message;
            // getDeathMessage can be null, in which case the placeholder becomes empty text.
            message = message.replace("%death_message%", java.util.Objects.toString(event.getDeathMessage(), ""));
            // Placeholders replacement
            message = PlaceholderUtils.applyPlaceholders(player, message);
            // Broadcast the message
            for(Player onlinePlayer : Bukkit.getOnlinePlayers()) {
                onlinePlayer.sendMessage(MessageUtils.getColoredMessage(message));
            }
            // Log the death message
            Bukkit.getConsoleSender().sendMessage(MessageUtils.getColoredMessage(message));
        }
        // Drop items on death
        if(DeathSpectator.config.inventoryDrop) {
            ItemStack[] items = player.getInventory().getContents();
            Location playerLocation = player.getLocation();
            World world = player.getWorld();
            // Scatter each item around the player
            for (ItemStack item : items) {
                // Empty slots come back as null or AIR and are skipped.
                if (item == null || item.getType() == Material.AIR) {
                    continue;
                }
                // Random initial position near the player
                double offsetX = (Math.random() - 0.5) * ITEM_SPREAD_RADIUS;
                double offsetY = Math.random() * ITEM_SPREAD_RADIUS;
                double offsetZ = (Math.random() - 0.5) * ITEM_SPREAD_RADIUS;
                // Spawn item entity
                Item droppedItem = world.dropItem(
                        playerLocation.clone().add(offsetX, 0.5 + offsetY, offsetZ),
                        item
                );
                // Random velocity for "throw" effect
                droppedItem.setVelocity(new org.bukkit.util.Vector(
                        (Math.random() - 0.5) * ITEM_HORIZONTAL_VELOCITY,
                        Math.random() * ITEM_VERTICAL_VELOCITY,
                        (Math.random() - 0.5) * ITEM_HORIZONTAL_VELOCITY
                ));
                // Remove from inventory to prevent re-dropping
                player.getInventory().remove(item);
            }
            // Reset inventory state
            player.getInventory().clear();
            // Experience is cleared only together with the inventory, and no experience orbs are
            // dropped.
            player.setTotalExperience(0);
            player.setLevel(0);
            player.setExp(0);
        }

        // The fence replaces the block at the player's feet and the head replaces the block above
        // it, whatever either block was.
        if(DeathSpectator.config.uhcMode){
            // Create a death block at the player's location
            Block deathBlock = player.getLocation().getBlock();
            Block headBlock = deathBlock.getRelative(BlockFace.UP);
            // Set the main block as a fence
            deathBlock.setType(Material.OAK_FENCE);
            // Set the head block as a player head
            headBlock.setType(Material.PLAYER_HEAD);
            // Rotate the head block to face the player's direction
            Rotatable rotatable = getRotatable(headBlock, player);
            headBlock.setBlockData(rotatable);
            // Set the skull's owner to the player
            Skull skull = (Skull) headBlock.getState();
            skull.setOwningPlayer(player);
            skull.update();
        }
        // Send title subtitle if enabled
        if(DeathSpectator.config.titleSubtitle_enabled){
            String title = DeathSpectator.config.titleSubtitle_title;
            String subtitle = DeathSpectator.config.titleSubtitle_subtitle;
            // For example, the defaults 2, 4 and 2 seconds become 40, 80 and 40 ticks.
            int fadeIn = DeathSpectator.config.titleSubtitle_fadeIn * 20; // Convert seconds to ticks
            int duration = DeathSpectator.config.titleSubtitle_duration * 20; // Convert seconds to ticks
            int fadeOff = DeathSpectator.config.titleSubtitle_fadeOut * 20; // Convert seconds to ticks
            // Send title to the player
            player.sendTitle(MessageUtils.getColoredMessage(title), MessageUtils.getColoredMessage(subtitle),
                    fadeIn, duration, fadeOff);
        }
        // Find the entity responsible for the death
        Entity source = getSourceEntity(event);
        // Execute all delayed commands from onDeath.mcfunction
        function(player, source);
        // Reset player state and switch to spectator mode
        player.setFoodLevel(20);
        // This runs last, after every optional step above.
        player.setGameMode(GameMode.SPECTATOR);
    }

    /**
     * A projectile is credited to the entity that shot it, and a non-entity shooter gives null.
     * Any death not caused by an entity also gives null.
     */
    private static @Nullable Entity getSourceEntity(PlayerDeathEvent event) {
        Entity source = null;
        if (event.getEntity().getLastDamageCause() instanceof EntityDamageByEntityEvent damageByEntityEvent) {
            Entity damager = damageByEntityEvent.getDamager();
            if (damager instanceof Projectile projectile) {
                if (projectile.getShooter() instanceof Entity shooter) {
                    source = shooter;
                }
            } else {
                source = damager;
            }
        }
        return source;
    }

    private static @NotNull Rotatable getRotatable(Block headBlock, Player player) {
        Rotatable rotatable = (Rotatable) headBlock.getBlockData();
        float yaw = player.getLocation().getYaw();
        // Java's % keeps the sign, so -100 % 360 is -100. Adding 360 and taking % again gives 260,
        // which falls in the WEST range.
        yaw = (yaw % 360 + 360) % 360; // Normaliza yaw a [0, 360)
        BlockFace facing;
        if (yaw >= 315 || yaw < 45) {
            facing = BlockFace.NORTH;
        } else if (yaw >= 45 && yaw < 135) {
            facing = BlockFace.EAST;
        } else if (yaw >= 135 && yaw < 225) {
            facing = BlockFace.SOUTH;
        } else {
            facing = BlockFace.WEST;
        }
        rotatable.setRotation(facing);
        return rotatable;
    }

    /**
     * Post-death event to handle any additional logic after the main death processing.
     * Replace placeholders in the commands with the player's name.
     * The onDeath.mcfunction file will be read line by line.
     * The %player% placeholder can be used in the commands to reference the player's name.
     * # will be ignored as comments.
     */

    public static void function(Player player, Entity sourceEntity) {
        // This is the same path that onEnable creates.
        File mcfunctionFile = new File("plugins/DeathSpectator/onDeath.mcfunction");
        if (!mcfunctionFile.exists()) {
            Bukkit.getConsoleSender().sendMessage(MessageUtils.getColoredMessage(DeathSpectator.prefix + "&eThe file onDeath.mcfunction was not found, execution will be skipped."));
            return;
        }
        // Each death gets a new scheduler. Its thread only waits out the delays, and the commands
        // themselves run on the main thread.
        java.util.concurrent.ScheduledExecutorService scheduler = java.util.concurrent.Executors.newSingleThreadScheduledExecutor();
        try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader(mcfunctionFile))) {
            String line;
            java.util.List<String> commands = new java.util.ArrayList<>();
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Lines are trimmed first, so indented lines starting with # still count as
                // comments.
                if (line.isEmpty() || line.startsWith("#")) continue;
                line = line.replace("%player%", player.getName());
                // %source% is replaced only when the killer is a player. Otherwise it stays in the
                // command as literal text.
                if (sourceEntity instanceof Player sp) {
                    line = line.replace("%source%", sp.getName());
                }
                commands.add(line);
            }
            // For example, "say a", "wait 2", "say b", "wait 3", "say c" runs a at 0 s, b at 2 s
            // and c at 5 s.
            long totalDelay = 0; // Accumulative delay in milliseconds
            for (String command : commands) {
                // The match ignores case and needs a space after "wait".
                if (command.toLowerCase().startsWith("wait ")) {
                    try {
                        // An unparsable number is reported and adds no delay.
                        int seconds = Integer.parseInt(command.substring(5).trim());
                        totalDelay += seconds * 1000L; // Convert to milliseconds
                    } catch (NumberFormatException e) {
                        Bukkit.getConsoleSender().sendMessage(MessageUtils.getColoredMessage(DeathSpectator.prefix + "&cInvalid value in wait command:&r " + command));
                    }
                    continue;
                }
                // Tasks with equal delay run in the order they were scheduled, so lines between
                // two waits keep their file order.
                scheduler.schedule(
                        new Runnable() {
                            @Override
                            public void run() {
                                // dispatchCommand must run on the main server thread, so the timer
                                // thread only hands the command over.
                                Bukkit.getScheduler().runTask(DeathSpectator.getInstance(), () -> {
                                    boolean result = Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
                                    // A failed command is reported but does not stop the later
                                    // ones.
                                    if (!result) {
                                        Bukkit.getConsoleSender().sendMessage(MessageUtils.getColoredMessage(DeathSpectator.prefix + "&cError executing command:&r " + command));
                                    }
                                });
                            }
                        },
                        totalDelay,
                        java.util.concurrent.TimeUnit.MILLISECONDS
                );
            }
            // Schedule scheduler shutdown after all delays
            scheduler.schedule(scheduler::shutdown, totalDelay + 1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        } catch (IOException e) {
            // Reading finishes before anything is scheduled, so if reading fails, no command from
            // the file runs.
            Bukkit.getLogger().severe("Error reading onDeath.mcfunction:");
            e.printStackTrace();
        }
    }
}
