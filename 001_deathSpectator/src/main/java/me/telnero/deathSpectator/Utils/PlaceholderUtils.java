/*
 * Replaces every literal %player% in the message with the player's name.
 */
package me.telnero.deathSpectator.Utils;

import org.bukkit.entity.Player;

public class PlaceholderUtils {

    public static String applyPlaceholders(Player player, String message) {
        return message.replace("%player%", player.getName());
    }
}
