package com.nortato.handler.item.inventory;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Moves player stacks into the open container when the container already holds that item. For
 * furnace menus it only adds to stacks already there.
 */
public class ItemChestInventoryMergeHandler {

    public static void merge(ServerPlayer player) {
        AbstractContainerMenu handler = player.containerMenu;
        boolean isNetherChest = handler.getClass().getName().contains("NetherChest");

        boolean isFurnaceType = handler instanceof AbstractFurnaceMenu;

        List<Slot> chestSlots = handler.slots.stream()
            .filter(slot -> slot.container != player.getInventory())
            .filter(slot -> !isFurnaceOutputSlot(slot, handler, isFurnaceType)) // Skip output slots for furnaces
            .toList();

        List<Slot> playerInventorySlots = handler.slots.stream()
            .filter(slot -> slot.container == player.getInventory())
            .toList();

        // Get all different type of item in chest
        List<ItemStack> chestItemTypes = chestSlots.stream()
            .map(Slot::getItem)
            .filter(stack -> !stack.isEmpty())
            .map(stack -> stack.copyWithCount(1))
            .toList();

        // all player item that are similar to chest
        for (Slot invSlot : playerInventorySlots) {
            ItemStack invStack = invSlot.getItem();
            if (invStack.isEmpty()) continue;

            for (ItemStack chestItem : chestItemTypes) {
                // if chest contain similar item -> move it to chest
                if (ItemStack.isSameItem(invStack, chestItem)) {
                    ItemStack toInsert = invStack.copy();
                    ItemStack remaining = insertIntoChest(chestSlots, toInsert, isFurnaceType, isNetherChest);

                    // set the remaining back to player inventory slot (in case chest full)
                    invSlot.set(remaining);
                    break;
                }
            }
        }
        // Sends the "final" values of all modified slots to the client
        handler.broadcastChanges();
    }


    /**
     * Check if this slot is a furnace output slot that should be excluded from merging
     */
    private static boolean isFurnaceOutputSlot(Slot slot, AbstractContainerMenu handler, boolean isFurnaceType) {
        if (!isFurnaceType) return false;

        // Different furnace types have different slot layouts:
        // Standard furnace: input=0, fuel=1, output=2
        // Blast furnace: input=0, fuel=1, output=2
        // Smoker: input=0, fuel=1, output=2

        // Check slot index within the container
        int slotIndex = slot.index; // Raw slot index in container

        if (handler instanceof AbstractFurnaceMenu) {
            // Output slot is at index 2
            return slotIndex == 2;
        }

        return false;
    }

    /**
     * Try to insert item into existing stacks first, then empty slots
     * Works with any container type (chest, barrel, shulker box, etc.)
     *
     * @param chestSlots Container slots only (no player inventory)
     * @return Remaining items that couldn't be inserted
     */
    private static ItemStack insertIntoChest(List<Slot> chestSlots, ItemStack stackToInsert, boolean isFurnaceType, boolean isNetherChest) {

        // First try to stack with existing items
        for (Slot slot : chestSlots) {
            ItemStack existing = slot.getItem();
            if (areItemsAndComponentsEqual(existing, stackToInsert)) { // Use the more advanced comparison
                int max = existing.getMaxStackSize();
                if (isNetherChest) {
                    // A menu whose class name contains "NetherChest" gets eight times the normal
                    // stack cap, e.g. 64 becomes 512.
                    max = max * 8;
                }
                int canAdd = max - existing.getCount();
                if (canAdd > 0) {
                    int move = Math.min(canAdd, stackToInsert.getCount());
                    existing.grow(move);
                    stackToInsert.shrink(move);

                    // Sync to client
                    slot.set(existing.copy());

                    if (stackToInsert.isEmpty()) {
                        return ItemStack.EMPTY;
                    }
                }
            }
        }

        // For furnaces, don't place new items in any slots directly - we've already done our best with existing stacks
        if (isFurnaceType) {
            return stackToInsert; // Return whatever couldn't be stacked
        }

        // Find empty slot for non-furnace containers
        for (Slot slot : chestSlots) {
            if (slot.getItem().isEmpty() && slot.mayPlace(stackToInsert)) {
                // The remainder goes into the first empty slot that accepts it, as much as the
                // slot holds; the rest goes on to the next.
                slot.set(stackToInsert.split(slot.getMaxStackSize(stackToInsert)));
                if (stackToInsert.isEmpty()) {
                    return ItemStack.EMPTY;
                }
            }
        }

        return stackToInsert; // Inventory full
    }

    /**
     * Check if two ItemStacks have the same item and same components/NBT
     */
    private static boolean areItemsAndComponentsEqual(ItemStack stack1, ItemStack stack2) {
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
