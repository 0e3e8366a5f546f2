// Stand-in for Minecraft's AnvilMenu: two inputs and a result.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class AnvilMenu extends AbstractContainerMenu {
    public AnvilMenu(int containerId, Inventory inventory) {
        super(containerId);
        addContainerSlots(new SimpleContainer(3));
        addStandardInventorySlots(inventory);
    }
}
