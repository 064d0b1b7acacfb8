/*
 * Creates and loads the shared static config, which stays null until init runs.
 */
package me.telnero.deathspectator;

import me.telnero.deathspectator.Config.Config;

public final class DeathSpectator {
    public static Config config;

    public static void init() {
        config = new Config();
        config.init();
    }
}
