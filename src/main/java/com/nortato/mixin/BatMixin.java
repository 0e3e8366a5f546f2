/*
 * Hooks the start of Bat.checkBatSpawnRules and answers false while WORLD_PREVENT_BAT_SPAWN is on,
 * which skips the vanilla checks; when it is off nothing is set and the vanilla rules decide.
 */
package com.nortato.mixin;

import com.nortato.config.NortatoConfig;
import com.nortato.types.FeatureType;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Bat.class)
public class BatMixin {
    /**
     * Bats' spawn rules answer no while the toggle is on.
     */
    @Inject(method = "checkBatSpawnRules", at = @At("HEAD"), cancellable = true)
    private static void onCheckBatSpawnRules(EntityType<Bat> type, LevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random, CallbackInfoReturnable<Boolean> cir) {
        // Read on every check, so switching the toggle affects the next spawn check without a
        // restart.
        if (NortatoConfig.getToggleConfig(FeatureType.WORLD_PREVENT_BAT_SPAWN).Enabled) {
            cir.setReturnValue(false);
        }
    }
}
