// Stand-in for Minecraft's FarmBlock: a fall turns it to dirt; turnToDirt hands its HEAD to the mixins.
package net.minecraft.world.level.block;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class FarmBlock extends Block {
    public FarmBlock(String id) {
        super(id);
    }

    @Override
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, double fallDistance) {
        // Unlike Minecraft, there is no mobGriefing or entity-size check, and super.fallOn is not
        // called.
        if (!level.isClientSide() && level.getRandom().nextFloat() < fallDistance - 0.5F && entity instanceof LivingEntity) {
            turnToDirt(entity, state, level, pos);
        }
    }

    public static void turnToDirt(@Nullable Entity entity, BlockState state, Level level, BlockPos pos) {
        CallbackInfo ci = new CallbackInfo("turnToDirt", true);
        FabricLoaderImpl.INSTANCE.inject(FarmBlock.class, "turnToDirt", "HEAD", ci, entity, state, level, pos);
        if (ci.isCancelled()) return;
        // Entities on top are not pushed up, unlike Minecraft.
        level.setBlockAndUpdate(pos, Blocks.DIRT.defaultBlockState());
    }
}
