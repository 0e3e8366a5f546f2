// Stand-in for Minecraft's HopperScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Any menu type is accepted here, while Minecraft's HopperScreen takes a HopperMenu.
 */
public class HopperScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public HopperScreen(AbstractContainerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
}
