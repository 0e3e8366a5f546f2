package com.nortato.handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class ItemChestInventorySortHandler {
    /**
     * Every non-player slot of the open handler is rewritten, less result slots, which refuse
     * placement (method_7680).
     */
    public static void sort(class_3222 player) {
        class_1703 handler = player.field_7512;

        // 플레이어 인벤토리가 아닌, 현재 열려 있는 상자 슬롯만 정렬
        List<class_1735> containerSlots = new ArrayList<>();
        for (class_1735 slot : handler.field_7761) {
            if (slot.field_7871 != player.method_31548() && slot.method_7680(slot.method_7677())) {
                containerSlots.add(slot);
            }
        }

        List<class_1799> stacks = new ArrayList<>();
        for (class_1735 slot : containerSlots) stacks.add(slot.method_7677());
        // Stacks are regrouped into counts that are as full as possible, then ordered.
        List<class_1799> merged = mergeAndSort(stacks);

        // A slot that refuses its sorted stack (e.g. a furnace's fuel slot) leaves the menu as it was.
        for (int i = 0; i < containerSlots.size() && i < merged.size(); i++) {
            if (!containerSlots.get(i).method_7680(merged.get(i))) return;
        }

        for (int i = 0; i < containerSlots.size(); i++) {
            // Slots past the end of merged are cleared to field_8037.
            containerSlots.get(i).method_53512(i < merged.size() ? merged.get(i) : class_1799.field_8037);
        }

        handler.method_7623();
    }

    private static List<class_1799> mergeAndSort(List<class_1799> original) {
        Map<String, List<class_1799>> grouped = new HashMap<>();

        // 아이템 클래스 이름 + 컴포넌트 문자열로 그룹화
        for (class_1799 stack : original) {
            if (stack.method_7960()) continue;
            // The key joins the Java class name of method_7909() and the method_57353() string
            // with "_".
            String itemKey = stack.method_7909().getClass().getName();  // 아이템 종류로 그룹화.
            String nbtKey = stack.method_57353().toString();
            String key = itemKey + "_" + nbtKey;
            // Copies go into groups, so the stacks still held by the slots are not changed.
            grouped.computeIfAbsent(key, k -> new ArrayList<>()).add(stack.method_7972());
        }

        List<class_1799> result = new ArrayList<>();

        // 같은 아이템/컴포넌트 그룹 내에서 합치기
        for (List<class_1799> group : grouped.values()) {
            if (group.isEmpty()) continue;

            class_1799 sample = group.get(0);
            // Example: counts 40, 30 and 10 with max 64 give one stack of 64 and one of 16.
            int total = group.stream().mapToInt(class_1799::method_7947).sum();
            int max = sample.method_7914();

            while (total >= max) {
                class_1799 full = sample.method_7972();
                full.method_7939(max);
                result.add(full);
                total -= max;
            }

            if (total > 0) {
                class_1799 remainder = sample.method_7972();
                remainder.method_7939(total);
                result.add(remainder);
            }
        }

        // 정렬: 아이템 클래스 이름 > 컴포넌트 문자열
        result.sort((s1, s2) -> {
            int itemCompare = s1.method_7909().getClass().getName().compareTo(s2.method_7909().getClass().getName());
            if (itemCompare != 0) return itemCompare;

            String nbt1 = s1.method_57353().toString();
            String nbt2 = s2.method_57353().toString();
            return nbt1.compareTo(nbt2);
        });

        return result;
    }
}
