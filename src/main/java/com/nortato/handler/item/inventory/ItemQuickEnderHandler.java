package com.nortato.handler.item.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ChestMenu;

/**
 * Opens the player's own ender chest from anywhere, as an ender chest block does.
 */
public class ItemQuickEnderHandler {

    public static void openEnderChest(ServerPlayer player) {
        player.openMenu(new SimpleMenuProvider(
            (containerId, inventory, p) -> ChestMenu.threeRows(containerId, inventory, player.getEnderChestInventory()),
            Component.translatable("container.enderchest")
        ));
    }
}
