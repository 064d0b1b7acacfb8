// Stand-in: Bukkit API.
package org.bukkit.entity;

public record Projectile(Object getShooter) implements Entity {
}
