/*
 * Holds the mod's one setting, enabled, default true, kept by ConfigAPI in
 * config/deathspectator.json.
 */
package me.telnero.deathspectator.Config;

import me.telnero.deathSpectator.ConfigAPI.Anotations.ConfigField;
import me.telnero.deathSpectator.ConfigAPI.ConfigAPI;

public class Config extends ConfigAPI {
    @ConfigField
    public boolean enabled = true;

    public Config() {
        super("config/deathspectator.json");
    }
}
