package com.nortato.handler;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/**
 * Tops up the player's partial stacks from matching stacks in the open container.
 */
public class ItemChestInventoryFillHandler {
    public static void fill(class_3222 player) {
        // Case 1. 상자 인벤토리와 같은 아이템인 경우 해당 아이템을 채운다. (최대 수량까지)
        class_1703 handler = player.field_7512;

        // A slot counts as container whenever its field_7871 is not the player's own
        // method_31548() instance, less result slots: they refuse placement (method_7680), and a
        // crafting or furnace result is taken only through the slot's own take logic.
        var chestSlots = handler.field_7761.stream()
                .filter(slot -> slot.field_7871 != player.method_31548())
                .filter(slot -> slot.method_7680(slot.method_7677()))
                .toList();

        var inventorySlots = handler.field_7761.stream()
                .filter(slot -> slot.field_7871 == player.method_31548())
                .toList();

        for (class_1735 invSlot : inventorySlots) {
            class_1799 invStack = invSlot.method_7677();

            if (invStack.method_7960()) continue;

            int maxCount = invStack.method_7914();
            int toFill = maxCount - invStack.method_7947();

            // Full stacks are skipped. With maxCount 64 and count 40, toFill is 24.
            if (toFill <= 0) continue;

            for (class_1735 chestSlot : chestSlots) {
                class_1799 chestStack = chestSlot.method_7677();

                // The helper never matches an empty chest stack with a non-empty invStack.
                if (!areItemsAndComponentsEqual(invStack, chestStack)) continue;

                int transfer = Math.min(toFill, chestStack.method_7947());

                if (transfer <= 0) continue;

                invStack.method_7933(transfer);
                chestStack.method_7934(transfer);
                toFill -= transfer;

                // The stacks are changed in place, then copies are written back through
                // method_53512.
                invSlot.method_53512(invStack.method_7972());

                if (chestStack.method_7960()) {
                    chestSlot.method_53512(class_1799.field_8037);
                } else {
                    chestSlot.method_53512(chestStack.method_7972());
                }

                if (toFill <= 0) break;
            }
        }

        // method_7623 runs once, after every transfer.
        handler.method_7623();
    }

    private static boolean areItemsAndComponentsEqual(class_1799 stack1, class_1799 stack2) {
        if (stack1.method_7960() || stack2.method_7960()) return stack1.method_7960() && stack2.method_7960();

        if (!class_1799.method_7984(stack1, stack2)) return false;

        return stack1.method_57353().equals(stack2.method_57353());
    }
}
