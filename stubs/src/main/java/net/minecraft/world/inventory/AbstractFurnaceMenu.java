// Stand-in for Minecraft's AbstractFurnaceMenu: input 0, fuel 1 (coal is the fuel the host knows), result 2, then the player's slots.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public abstract class AbstractFurnaceMenu extends AbstractContainerMenu {
    protected AbstractFurnaceMenu(int containerId, Inventory inventory, Container furnace) {
        super(containerId);
        addSlot(new Slot(furnace, 0, 0, 0));
        addSlot(new Slot(furnace, 1, 0, 0) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.getItem() == Items.COAL;
            }
        });
        addSlot(new ResultSlot(furnace, 2, 0, 0));
        addStandardInventorySlots(inventory);
    }
}
