package me.telnero.deathSpectator.Config;

import me.telnero.deathSpectator.ConfigAPI.Anotations.ConfigCategory;
import me.telnero.deathSpectator.ConfigAPI.Anotations.ConfigField;
import me.telnero.deathSpectator.ConfigAPI.ConfigAPI;
import me.telnero.deathSpectator.DeathSpectator;
import me.telnero.deathSpectator.Utils.MessageUtils;

import org.bukkit.Bukkit;

public class Config extends ConfigAPI {
    /**
     * Enables or disables the plugin.
     */
    @ConfigField
    public boolean enabled = true;

    /**
     * ** *** *** DEATH MESSAGE *** *** ***
     */

    /**
     * Enables or disables the death message.
     */
    @ConfigField
    @ConfigCategory("deathMessage")
    public boolean deathMessage_enabled = true;

    /**
     * Custom death message to broadcast on player death.
     */
    @ConfigField
    @ConfigCategory("deathMessage")
    public String deathMessage_message = "%death_message%";

    /**
     * Enables or disables the inventory drop on death.
     */
    @ConfigField
    public boolean inventoryDrop = true;

    /**
     * Enables or disables console logs.
     */
    @ConfigField
    public boolean consoleLogs = false;

    /**
     * Enables or disables UHC mode.
     */
    @ConfigField
    public boolean uhcMode = false;

    /**
     * *** *** *** TITLE SUBTITLE *** *** ***
     */

    /**
     * Enables or disables the title subtitle on death.
     */
    @ConfigField
    @ConfigCategory("titleSubtitle")
    public boolean titleSubtitle_enabled = false;

    /**
     * Title to display when a player dies.
     */
    @ConfigField
    @ConfigCategory("titleSubtitle")
    public String titleSubtitle_title = "&cYou have died";

    /**
     * Subtitle to display when a player dies.
     */
    @ConfigField
    @ConfigCategory("titleSubtitle")
    public String titleSubtitle_subtitle = "&7You are now in spectator mode";

    /**
     * Title/subtitle fade-in time in seconds.
     */
    @ConfigField
    @ConfigCategory("titleSubtitle")
    public int titleSubtitle_fadeIn = 2;

    /**
     * Title/subtitle display duration in seconds.
     */
    @ConfigField
    @ConfigCategory("titleSubtitle")
    public int titleSubtitle_duration = 4;

    /**
     * Title/subtitle fade-out time in seconds.
     */
    @ConfigField
    @ConfigCategory("titleSubtitle")
    public int titleSubtitle_fadeOut = 2;

    /**
     * The constructor is needed to initialize the configuration file.
     */
    public Config() {
        // This path is relative to the server's working directory, and the same folder holds
        // onDeath.mcfunction.
        super("plugins/DeathSpectator/deathspectator.json");
    }

    /**
     * This only logs. PlayerListener reads the fields at every death, so a reload needs nothing
     * else refreshed.
     */
    @Override
    public void onReload() {
        if (this.consoleLogs) {
            Bukkit.getConsoleSender().sendMessage(MessageUtils.getColoredMessage(DeathSpectator.prefix + "&aConfiguration changed, reloading..."));
        }
    }
}
