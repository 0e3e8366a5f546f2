// Stand-in for Minecraft's Bat: its spawn rules hand their HEAD to the mixins.
package net.minecraft.world.entity.ambient;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class Bat extends Mob {
    public Bat(Level level) {
        super(EntityType.BAT, level);
    }

    /** Bats spawn below sea level. */
    public static boolean checkBatSpawnRules(EntityType<Bat> type, LevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("checkBatSpawnRules", true);
        FabricLoaderImpl.INSTANCE.inject(Bat.class, "checkBatSpawnRules", "HEAD", cir, type, level, reason, pos, random);
        if (cir.isCancelled()) return cir.getReturnValue();
        // This stub tests only height against sea level; Minecraft also checks light level and the
        // block below.
        return pos.getY() < level.getSeaLevel();
    }
}
