package com.nortato.handler.item.inventory;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.BlastFurnaceMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.SmokerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Moves every stack in the open menu's non-player slots, less result slots, into the player's
 * inventory. For furnace menus it moves only the output slot.
 */
public class ItemChestInventoryExtractHandler {

    public static void extractAll(ServerPlayer player) {
        AbstractContainerMenu handler = player.containerMenu;

        boolean isFurnaceType = handler instanceof FurnaceMenu || handler instanceof BlastFurnaceMenu || handler instanceof SmokerMenu;

        // For furnace menus only the output slot is taken, so input and fuel stay in place. Elsewhere
        // a result slot (it refuses placement, e.g. a crafting result) only shows what its
        // ingredients would make, so it is left out.
        List<Slot> chestSlots = handler.slots.stream()
            .filter(slot -> slot.container != player.getInventory())
            .filter(slot -> isFurnaceType || slot.mayPlace(slot.getItem()))
            .filter(slot -> !isFurnaceType || isFurnaceOutputSlot(slot, handler)) // Apply furnace filter only for furnace types
            .toList(); // all chest slot (all slot not player inventory)

        List<Slot> playerInventorySlots = handler.slots.stream()
            .filter(slot -> slot.container == player.getInventory())
            .toList(); // all player inventory slots (hotbar & inventory)

        // iter through all item in chest
        for (Slot chestSlot : chestSlots) {
            ItemStack chestStack = chestSlot.getItem();

            if (chestStack.isEmpty()) continue;

            // save it to transfer to player inventory
            ItemStack toExtract = chestStack.copy();

            // try extract to player inventory
            ItemStack remaining = insertIntoPlayerInventory(playerInventorySlots, toExtract);

            // remaining is empty when everything fit; otherwise it is the part left after the
            // player slots ran out.
            if (remaining.isEmpty()) {
                // successful full extracted the chest slot -> set it empty
                chestSlot.set(ItemStack.EMPTY);
            } else {
                // inventory full -> set slot to reamining item
                chestSlot.set(remaining);
            }

            chestSlot.setChanged();
        }
        // send changes to slot to client to see it
        handler.broadcastChanges();
    }

    private static boolean isFurnaceOutputSlot(Slot slot, AbstractContainerMenu handler) {
        // getContainerSlot is the index within the furnace container, where the output slot is 2.
        int slotIndex = slot.getContainerSlot();
        // check if it handler is Furnace
        if (handler instanceof FurnaceMenu || handler instanceof BlastFurnaceMenu || handler instanceof SmokerMenu) {
            return slotIndex == 2; // default output output slot is in index 2
        }
        return false;
    }

    /**
     * First tops up matching player stacks, then puts the whole remainder into the first empty
     * slot that accepts it (an armor slot takes no other item). Returns what is left, or EMPTY. It
     * shrinks stackToInsert as it goes. Example: 40 items with a slot holding 60 of 64 adds 4, and
     * 36 go into the first empty slot.
     */
    private static ItemStack insertIntoPlayerInventory(List<Slot> playerSlots, ItemStack stackToInsert) {
        System.out.println("Trying to insert: " + stackToInsert.getItem() + " count: " + stackToInsert.getCount());

        // loop for checking slot with same items
        for (Slot slot : playerSlots) {
            ItemStack existing = slot.getItem();

            // inventory has same item
            if (areItemsAndComponentsEqual(existing, stackToInsert)) {
                int max = existing.getMaxStackSize(); // max item can stack
                int canAdd = max - existing.getCount(); // item can insert in slot

                if (canAdd > 0) {
                    int move = Math.min(canAdd, stackToInsert.getCount()); // insert actual amount item
                    existing.grow(move);
                    stackToInsert.shrink(move); // remove insert amount in the stackToinsert

                    // call t o send changle to player lient inventory
                    slot.set(existing);
                    slot.setChanged();

                    // insert all item return empty stack
                    if (stackToInsert.isEmpty()) {
                        return ItemStack.EMPTY;
                    }
                }
            }
        }

        // loop for checking empty slot
        // after loop all slot and still has item to insert
        // no item in player inventory -> put it in empty slot
        for (Slot slot : playerSlots) {
            if (slot.getItem().isEmpty() && slot.mayPlace(stackToInsert)) {
                // The remainder goes into one slot in a single piece; it is not split across
                // several empty slots.
                slot.set(stackToInsert.copy());
                slot.setChanged();

                return ItemStack.EMPTY;
            }
        }

        System.out.println("Could not insert all items, remaining: " + stackToInsert.getCount());
        return stackToInsert; // not enough space
    }

    /**
     * Check if two ItemStacks have the same item and same components/NBT
     */
    private static boolean areItemsAndComponentsEqual(ItemStack stack1, ItemStack stack2) {
        // Two empty stacks count as equal; an empty stack never matches a non-empty one.
        if (stack1.isEmpty() || stack2.isEmpty()) {
            return stack1.isEmpty() && stack2.isEmpty();
        }


        if (!ItemStack.isSameItem(stack1, stack2)) {
            return false;
        }

        // compare itemstack components (Will support new potion)
        // Components now hold all item data including enchantments, head texture, etc
        return stack1.getComponents().equals(stack2.getComponents());
    }
}
