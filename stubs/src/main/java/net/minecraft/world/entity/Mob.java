// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected int xpReward;

    protected Mob(EntityType<?> type, Level level) {
        super(type, level);
    }

    /**
     * Flat xpReward; Minecraft adds bonuses.
     */
    @Override
    public int getExperienceReward(ServerLevel level, Entity killer) {
        return xpReward;
    }
}
