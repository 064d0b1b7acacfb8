// Stand-in: Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private boolean enabled;

    public void onEnable() { }
    public void onDisable() { }
    public boolean isEnabled() { return enabled; }

    /**
     * Public here, but protected in Bukkit.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) onEnable(); else onDisable();
    }
}
