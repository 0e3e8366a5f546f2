package com.nortato.handler.gamePlay.rewardMultipliers;

import com.nortato.config.NortatoConfig;
import com.nortato.types.FeatureType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;

public class MonsterExperienceMultiplierHandler {
    public static void afterDeath(LivingEntity livingEntity, DamageSource damageSource){
        // Entities with isAlwaysTicking() true are skipped entirely.
        if (livingEntity.isAlwaysTicking()) return;

        var expConfig = NortatoConfig.getSliderConfig(FeatureType.MONSTER_EXPERIENCE_MULTIPLIER);
        // The cast requires the entity's world to be a ServerLevel, or it throws
        // ClassCastException.
        var world = (ServerLevel) livingEntity.level();

        // 경험치 수정
        if (expConfig.Enabled) {
            // 1. 경험치 정보를 가져옵니다.
            int experience = livingEntity.getExperienceReward(world, livingEntity);

            // 2. 경험치 구체를 생성합니다.
            if (experience > 0) {
                // The orb carries experience × Value. For example, 10 with Value 3 gives 30.
                ExperienceOrb experienceOrb = new ExperienceOrb(
                        world,
                        livingEntity.getX(),
                        livingEntity.getY(),
                        livingEntity.getZ(),
                        experience * expConfig.Value
                );

                // 3. 월드에 경험치 구체를 스폰합니다.
                world.addFreshEntity(experienceOrb);
            }
        }
    }
}
