// Stand-in for Minecraft's InventoryMenu: the crafting result and 2x2 grid, then the player's own slots.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) {
        super(0);
        addSlot(new ResultSlot(new SimpleContainer(1), 0, 0, 0));
        addContainerSlots(new SimpleContainer(4));
        addStandardInventorySlots(inventory);
    }
}
