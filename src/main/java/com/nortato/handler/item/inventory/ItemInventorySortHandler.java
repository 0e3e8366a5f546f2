package com.nortato.handler.item.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Merges and sorts the main player inventory. The hotbar, armor and offhand are not touched.
 */
public class ItemInventorySortHandler {

    public static void sortPlayerInventory(ServerPlayer player) {
        Inventory inventory = player.getInventory();

        // Get all main inventory slots (excluding hotbar, offhand, armor)
        // Main inventory slots are indices 9-35
        List<ItemStack> original = new ArrayList<>();
        // Indices 9 to 35 are the 27 main slots; 0 to 8 are the hotbar.
        for (int i = 9; i < 36; i++) {
            original.add(inventory.getItem(i));
        }

        // Group items by type and NBT
        Map<String, List<ItemStack>> grouped = new HashMap<>();
        for (ItemStack stack : original) {
            if (stack.isEmpty()) continue;

            // Same grouping key as the container sort: item class name plus component string.
            String itemKey = stack.getItem().getClass().getName();
            String nbtKey = stack.getComponents().toString();
            String key = itemKey + "_" + nbtKey;

            grouped.computeIfAbsent(key, k -> new ArrayList<>()).add(stack.copy());
        }

        // Create merged stacks
        List<ItemStack> result = new ArrayList<>();
        for (List<ItemStack> group : grouped.values()) {
            if (group.isEmpty()) continue;

            ItemStack sample = group.getFirst();
            int total = group.stream().mapToInt(ItemStack::getCount).sum();
            // The normal stack cap is used here, with no eight-times factor.
            int max = sample.getMaxStackSize();

            // Create full stacks
            while (total >= max) {
                ItemStack fullStack = sample.copy();
                fullStack.setCount(max);
                result.add(fullStack);
                total -= max;
            }

            // Add remainder if any
            if (total > 0) {
                ItemStack remainder = sample.copy();
                remainder.setCount(total);
                result.add(remainder);
            }
        }

        // Sort by item class name then NBT
        result.sort((s1, s2) -> {
            int typeCompare = s1.getItem().getClass().getName()
                .compareTo(s2.getItem().getClass().getName());
            if (typeCompare != 0) {
                return typeCompare;
            }

            String nbt1 = s1.getComponents().toString();
            String nbt2 = s2.getComponents().toString();
            return nbt1.compareTo(nbt2);
        });

        // Pad with empty stacks so leftover main inventory slots get cleared
        while (result.size() < 27) {
            result.add(ItemStack.EMPTY);
        }

        // Place processed items back into inventory slots 9-35
        for (int i = 0; i < 27; i++) {
            // i + 9 maps result index 0 to slot 9 and index 26 to slot 35.
            inventory.setItem(i + 9, result.get(i));
        }
    }
}
