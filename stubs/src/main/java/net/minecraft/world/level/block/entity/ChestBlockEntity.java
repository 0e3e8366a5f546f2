// Stand-in for Minecraft's ChestBlockEntity: 27 slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends RandomizableContainerBlockEntity {
    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state, 27);
    }

    public Container getContainer() {
        return items;
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.chest");
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // Unlike Minecraft, there is no lock or spectator check and no loot-table unpacking before
        // the menu is built.
        return ChestMenu.threeRows(containerId, inventory, items);
    }
}
