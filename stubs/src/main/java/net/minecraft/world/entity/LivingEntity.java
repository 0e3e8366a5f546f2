// Stand-in for Minecraft's LivingEntity: a death fires AFTER_DEATH.
package net.minecraft.world.entity;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public int getExperienceReward(ServerLevel level, Entity killer) {
        return 0;
    }

    public void die(DamageSource damageSource) {
        // Dying non-players are removed at once here; Minecraft removes them later, after a death
        // animation.
        if (!isAlwaysTicking()) discard();
        if (!level().isClientSide()) ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, damageSource);
    }
}
