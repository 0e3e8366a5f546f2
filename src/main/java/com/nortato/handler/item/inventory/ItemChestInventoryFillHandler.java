package com.nortato.handler.item.inventory;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Tops up each non-full player stack from matching container stacks. It never brings a new item
 * type into the inventory.
 */
public class ItemChestInventoryFillHandler {

    public static void fill(ServerPlayer player) {
        AbstractContainerMenu handler = player.containerMenu;

        // all slot are not player inventory, less result slots (they refuse placement): a crafting
        // or furnace result is taken only through the slot's own take logic
        List<Slot> chestSlots = handler.slots.stream()
            .filter(slot -> slot.container != player.getInventory())
            .filter(slot -> slot.mayPlace(slot.getItem()))
            .toList();

        // all player inventory slot
        List<Slot> playerSlots = handler.slots.stream()
            .filter(slot -> slot.container == player.getInventory())
            .toList();

        for (Slot invSlot : playerSlots) {
            ItemStack invStack = invSlot.getItem(); // item in player slot
            if (invStack.isEmpty()) continue;

            int max = invStack.getMaxStackSize(); // slot max stack size
            int missing = max - invStack.getCount(); // item needed to reach max stack size

            // Full stacks need nothing from the container.
            if (missing <= 0) continue;

            for (Slot chestSlot : chestSlots) {
                ItemStack chestStack = chestSlot.getItem(); // items in chest
                // invStack is non-empty, so empty container slots never match.
                if (areItemsAndComponentsEqual(invStack, chestStack)) {
                    // Example: the player has 50 of 64, so 14 are missing. A container slot with
                    // 10 gives 10, leaving 4 to take from later slots.
                    int move = Math.min(missing, chestStack.getCount()); // transfer amount (enough to fil or not fill just what chest has)
                    if (move <= 0) continue;

                    // move chest stack to player slots
                    invStack.grow(move);
                    chestStack.shrink(move);
                    missing -= move;

                    // set the slot to client
                    invSlot.set(invStack.copy());

                    // empty chest slot, set it as empty
                    if (chestStack.isEmpty()) {
                        chestSlot.set(ItemStack.EMPTY);
                    } else {
                        // set item back to the chest slot
                        chestSlot.set(chestStack.copy());
                    }

                    // fill up inventory slot quit checking at container
                    if (missing <= 0) {
                        break;
                    }

                }
            }
        }

        // Sends the "final" values of all modified slots to the client
        handler.broadcastChanges();
    }

    /**
     * Check if two ItemStacks have the same item and same components/NBT
     */
    private static boolean areItemsAndComponentsEqual(ItemStack stack1, ItemStack stack2) {
        // Two empty stacks count as equal; an empty stack never matches a non-empty one.
        if (stack1.isEmpty() || stack2.isEmpty()) {
            return stack1.isEmpty() && stack2.isEmpty();
        }

        // Check if items are the same type
        if (!ItemStack.isSameItem(stack1, stack2)) {
            return false;
        }

        // Check if components (NBT data) are the same (will support new potion)
        // Components now hold all item data including enchantments, head texture, etc
        return ItemStack.isSameItemSameComponents(stack1, stack2);
    }
}
