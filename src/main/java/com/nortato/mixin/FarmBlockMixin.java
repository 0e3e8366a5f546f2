package com.nortato.mixin;

import com.nortato.config.NortatoConfig;
import com.nortato.types.FeatureType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FarmBlock.class)
public class FarmBlockMixin {
    /**
     * Farmland stays farmland when an entity tramples it, while the toggle is on. Without an
     * entity (drying out) it still turns to dirt.
     */
    @Inject(method = "turnToDirt", at = @At("HEAD"), cancellable = true)
    private static void onTurnToDirt(@Nullable Entity entity, BlockState state, Level level, BlockPos pos, CallbackInfo ci) {
        if (entity != null && NortatoConfig.getToggleConfig(FeatureType.WORLD_PREVENT_FARMLAND_TRAMPLING).Enabled) {
            ci.cancel();
        }
    }
}
