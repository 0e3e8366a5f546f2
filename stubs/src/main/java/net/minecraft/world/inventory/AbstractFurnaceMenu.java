// Stand-in for Minecraft's AbstractFurnaceMenu: input 0, fuel 1, result 2, then the player's slots.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public abstract class AbstractFurnaceMenu extends AbstractContainerMenu {
    protected AbstractFurnaceMenu(int containerId, Inventory inventory, Container furnace) {
        super(containerId);
        addContainerSlots(furnace);
        addStandardInventorySlots(inventory);
    }
}
