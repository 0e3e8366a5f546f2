// Stand-in for Minecraft's ShulkerBoxScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Takes any menu in this stub, where Minecraft's ShulkerBoxScreen is bound to a ShulkerBoxMenu.
 */
public class ShulkerBoxScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public ShulkerBoxScreen(AbstractContainerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
}
