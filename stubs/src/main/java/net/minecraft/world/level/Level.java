// Stand-in for Minecraft's Level: blocks, block entities, entities and the time of day.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    protected final LevelData levelData;
    public final RandomSource random = RandomSource.create();
    private final boolean isClientSide;

    protected Level(LevelData levelData, boolean isClientSide) {
        this.levelData = levelData;
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public RandomSource getRandom() {
        return random;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILTIN;
    }

    public long getDayTime() {
        return levelData.dayTime;
    }

    public void setDayTime(long dayTime) {
        levelData.dayTime = dayTime;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return levelData.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Places the state, with a new block entity where its block keeps one. */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        // No neighbour updates or block callbacks run here, unlike Minecraft.
        levelData.blocks.put(pos, state);
        BlockEntity blockEntity = state.getBlock().newBlockEntity(pos, state);
        if (blockEntity == null) levelData.blockEntities.remove(pos);
        else levelData.blockEntities.put(pos, blockEntity);
        // Always true here; Minecraft returns false when nothing changes or the position is
        // outside the world.
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return levelData.blockEntities.get(pos);
    }

    public boolean addFreshEntity(Entity entity) {
        return levelData.entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        // Tests the entity's position here; Minecraft tests its bounding box against the area.
        return levelData.entities.stream()
            .filter(type::isInstance).map(type::cast)
            .filter(e -> !e.isRemoved() && area.contains(e.position()) && filter.test(e))
            .toList();
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }
}
