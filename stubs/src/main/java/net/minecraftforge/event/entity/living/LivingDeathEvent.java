// Stand-in: Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;

public class LivingDeathEvent {
    private final Object entity;
    private final DamageSource source;
    private boolean canceled;

    public LivingDeathEvent(Object entity, DamageSource source) {
        this.entity = entity;
        this.source = source;
    }

    /**
     * Returns Object here; Forge returns the LivingEntity.
     */
    public Object getEntity() { return entity; }
    public DamageSource getSource() { return source; }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}
