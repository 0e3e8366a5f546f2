package com.nortato.handler;

import java.util.List;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3705;
import net.minecraft.class_3706;
import net.minecraft.class_3858;

public class ItemChestInventoryMergeHandler {
    // Case 1. 플레이어 인벤토리에 있는 아이템 중 상자에 있는 아이템과 같은 아이템이 있으면 상자로 이동한다.
    public static void merge(class_3222 player) {
        class_1703 handler = player.field_7512;

        // 화로, 용광로, 훈연기
        boolean isFurnaceType =
                handler instanceof class_3858 ||
                        handler instanceof class_3705 ||
                        handler instanceof class_3706;

        List<class_1735> chestSlots = handler.field_7761.stream()
                .filter(slot -> slot.field_7871 != player.method_31548())  // 플레이어 인벤토리 제외
                .filter(slot -> !isFurnaceOutputSlot(slot, handler, isFurnaceType))  // 화로류의 결과 슬롯 제외
                .toList();

        List<class_1735> playerInventorySlots = handler.field_7761.stream()
                .filter(slot -> slot.field_7871 == player.method_31548())
                .toList();

        // These one-count copies serve only as type samples.
        List<class_1799> chestItemTypes = chestSlots.stream()
                .map(class_1735::method_7677)
                .filter(stack -> !stack.method_7960())
                .map(stack -> stack.method_46651(1))
                .toList();

        for (class_1735 invSlot : playerInventorySlots) {
            class_1799 invStack = invSlot.method_7677();
            if (invStack.method_7960()) continue;

            for (class_1799 chestItem : chestItemTypes) {
                // The match here uses only method_7984, while insertIntoChest also compares
                // method_57353().
                if (class_1799.method_7984(invStack, chestItem)) {
                    class_1799 toInsert = invStack.method_7972();  // 전체 스택 복사
                    class_1799 remaining = insertIntoChest(chestSlots, toInsert, isFurnaceType);

                    // remaining is whatever did not fit. It is field_8037 when everything was
                    // placed.
                    invSlot.method_53512(remaining);
                    // break ensures each inventory stack is inserted at most once.
                    break;
                }
            }
        }

        handler.method_7623();
    }

    // 화로 류의 결과 슬롯인지 체크.
    private static boolean isFurnaceOutputSlot(class_1735 slot, class_1703 handler, boolean isFurnaceType) {
        if (!isFurnaceType) return false;

        int slotIndex = slot.method_34266();

        // All three types share the layout 0 = input, 1 = fuel, 2 = output, so index 2 is the only
        // slot excluded.
        if (handler instanceof class_3858 || handler instanceof class_3705 || handler instanceof class_3706) {
            // 모두 동일한 인덱스 구조: 0=input, 1=fuel, 2=output
            return slotIndex == 2;
        }

        return false;
    }

    // 상자 슬롯에 아이템을 넣고, 넣지 못한 나머지 스택을 반환.
    private static class_1799 insertIntoChest(List<class_1735> chestSlots, class_1799 stackToInsert, boolean isFurnaceType) {
        // 1. 같은 아이템 & 컴포넌트 스택 채우기
        for (class_1735 slot : chestSlots) {
            // First pass: fill matching stacks in slot order. Example: existing 50/64 and 30 to
            // insert gives transfer 14, leaving 16 for later slots.
            class_1799 existing = slot.method_7677();
            if (areItemsAndComponentsEqual(existing, stackToInsert)) {
                int maxCount = existing.method_7914();
                int canFill = maxCount - existing.method_7947();
                if (canFill > 0) {
                    int transfer = Math.min(canFill, stackToInsert.method_7947());
                    existing.method_7933(transfer);
                    stackToInsert.method_7934(transfer);
                    slot.method_53512(existing.method_7972());
                    // The method returns as soon as the whole stack has been placed.
                    if (stackToInsert.method_7960()) return class_1799.field_8037;
                }
            }
        }

        // 화로가 아닌 경우 빈 칸 찾아서 넣음.
        if (!isFurnaceType) {
            // 2. 빈 칸에 삽입
            for (class_1735 slot : chestSlots) {
                // Second pass: the remainder goes into the first empty slot that accepts it
                // (method_7680), as much as the slot holds (method_7676); the rest goes on.
                class_1799 existing = slot.method_7677();
                if (existing.method_7960() && slot.method_7680(stackToInsert)) {
                    slot.method_53512(stackToInsert.method_7971(slot.method_7676(stackToInsert)));
                    if (stackToInsert.method_7960()) return class_1799.field_8037;
                }
            }
        }

        // For furnace types, whatever pass 1 could not place comes back unchanged.
        return stackToInsert;
    }

    private static boolean areItemsAndComponentsEqual(class_1799 stack1, class_1799 stack2) {
        // Two empty stacks count as equal, but an empty and a non-empty stack do not, so pass 1
        // never writes into empty slots.
        if (stack1.method_7960() || stack2.method_7960()) return stack1.method_7960() && stack2.method_7960();

        if (!class_1799.method_7984(stack1, stack2)) return false;

        return stack1.method_57353().equals(stack2.method_57353());
    }
}
