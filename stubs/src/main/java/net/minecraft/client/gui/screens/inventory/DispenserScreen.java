// Stand-in for Minecraft's DispenserScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Any menu type is accepted here, while Minecraft's DispenserScreen takes a DispenserMenu.
 */
public class DispenserScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public DispenserScreen(AbstractContainerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
}
