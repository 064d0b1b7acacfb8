// Stand-in: Bukkit API.
package org.bukkit;

public enum GameMode {
    SPECTATOR
}
