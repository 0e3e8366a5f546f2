package com.nortato.handler.item.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Merges and reorders every non-player slot of the open menu but result slots, writing the result
 * back from the first slot onward, unless a slot would refuse its new stack.
 */
public class ItemChestInventorySortHandler {

    private static final Logger LOGGER = LogManager.getLogger("Nortato");

    public static void sort(ServerPlayer player) {
        AbstractContainerMenu handler = player.containerMenu;

        // A menu whose class name contains "NetherChest" uses eight times the normal stack cap
        // when rebuilding stacks.
        boolean isNetherChest = handler.getClass().getName().contains("NetherChest");

        // log which menu is being sorted
        LOGGER.info("screen Name: {}", handler.getClass().getSimpleName());

        // get only chest slot, less result slots (they refuse placement): a crafting result only
        // shows what its ingredients would make
        List<Slot> containerSlots = new ArrayList<>();
        for (Slot slot : handler.slots) {
            if (slot.container != player.getInventory() && slot.mayPlace(slot.getItem())) {
                containerSlots.add(slot);
            }
        }

        List<ItemStack> stacks = new ArrayList<>();
        for (Slot slot : containerSlots) {
            stacks.add(slot.getItem());
        }

        // merge item in chest and sort it
        List<ItemStack> merged = mergeAndSort(stacks, isNetherChest);

        // A slot that refuses its sorted stack (e.g. a furnace's fuel slot) leaves the menu as it
        // was.
        for (int i = 0; i < containerSlots.size() && i < merged.size(); i++) {
            if (!containerSlots.get(i).mayPlace(merged.get(i))) return;
        }

        // Slots past the end of the merged list are cleared, so no item is left duplicated in its
        // old slot.
        for (int i = 0; i < containerSlots.size(); i++) {
            containerSlots.get(i).set(i < merged.size() ? merged.get(i) : ItemStack.EMPTY);
        }

        handler.broadcastChanges();
    }

    /**
     * Stacks are grouped by item class name plus component string. Each group is summed and
     * rebuilt from copies of its first stack, then the result is sorted.
     */
    private static List<ItemStack> mergeAndSort(List<ItemStack> original, boolean isNetherChest) {
        // merge same item and same Component

        // example
        // dirt_[] -> size 64
        // stone_[] -> size 64
        // dirt_[] -> size 32
        // Map<ItemType_NBT_Signature, List<ItemStack>>
        Map<String, List<ItemStack>> grouped = new HashMap<>();
        for (ItemStack stack : original) {
            if (stack.isEmpty()) continue;

            // Use item class name + component string as grouping key
            String itemKey = stack.getItem().getClass().getName();
            String nbtKey = stack.getComponents().toString();
            String key = itemKey + "_" + nbtKey; // another key example would be:  dirt_[] as example above

            grouped.computeIfAbsent(key, k -> new ArrayList<>()).add(stack.copy());
        }

        // Rebuild merged stacks all in single array list group
        // [[dirt_[], [dirt_[]], [stone_[]]]
        // = [dirt_[], stone_[]]
        List<ItemStack> result = new ArrayList<>();
        // HashMap iteration order is unspecified, which is why the result is sorted afterwards.
        for (List<ItemStack> group : grouped.values()) {
            if (group.isEmpty()) continue;

            ItemStack sample = group.getFirst(); // get type dirt_[]
            // Example: 64 and 32 give 96. With a cap of 64 that is one full stack and one stack of
            // 32; with a cap of 512 it is a single stack of 96.
            int total = group.stream().mapToInt(ItemStack::getCount).sum(); // merge it to [dirt_[] 96 times]
            int max = sample.getMaxStackSize(); // get max dirt_[] size 64
            if (isNetherChest) {
                max = max * 8;
            }

            while (total >= max) { // total size of current [dirt_[]] after merge
                ItemStack full = sample.copy(); // get dirt_ as a sample
                full.setCount(max); // set max stack size
                result.add(full);
                total -= max;
            }

            if (total > 0) {
                ItemStack partial = sample.copy();
                partial.setCount(total);
                result.add(partial);
            }
        }

        // sort by item type and nbt key (SORT ITEM HERE)
        result.sort((s1, s2) -> {
            int itemCompare = s1.getItem().getClass().getName()
                .compareTo(s2.getItem().getClass().getName());
            if (itemCompare != 0) {
                return itemCompare;
            }

            String nbt1 = s1.getComponents().toString();
            String nbt2 = s2.getComponents().toString();
            return nbt1.compareTo(nbt2);
        });

        return result;
    }
}
