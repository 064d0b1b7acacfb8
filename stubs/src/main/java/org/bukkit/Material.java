// Stand-in: Bukkit API.
package org.bukkit;

public enum Material {
    AIR, OAK_FENCE, PLAYER_HEAD, BREAD
}
