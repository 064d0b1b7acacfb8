// Stand-in: Bukkit API.
package org.bukkit.plugin;

public interface Plugin {
    boolean isEnabled();
}
