// Stand-in for Minecraft's RandomizableContainerBlockEntity: a container block entity with a menu.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike Minecraft, no loot table or seed fills these slots.
 */
public abstract class RandomizableContainerBlockEntity extends BlockEntity implements MenuProvider {
    protected final SimpleContainer items;

    protected RandomizableContainerBlockEntity(BlockPos pos, BlockState state, int size) {
        super(pos, state);
        items = new SimpleContainer(size);
    }
}
