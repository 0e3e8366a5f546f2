/*
 * Rebuilds inventory indices 9 through 35, the 27 entries that subList(9, 36) covers, while the
 * other indices stay untouched. Stacks are grouped by item class name plus component string. Each
 * group is merged into as many method_7914-sized stacks as its total allows, plus one remainder.
 * The result is sorted by the same two strings, padded with field_8037 and written back in order
 * through method_5447.
 */
package com.nortato.handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ItemInventorySortHandler {
    private static final Logger LOGGER = LogManager.getLogger("Nortato");

    public static void sortPlayerInventory(class_3222 player) {
        class_1661 inventory = player.method_31548();

        List<class_1799> original = new ArrayList<>(inventory.method_67533().subList(9, 36));
        Map<String, List<class_1799>> grouped = new HashMap<>();

        // 아이템 클래스 이름 + 컴포넌트 문자열로 그룹화
        for (class_1799 stack : original) {
            if (stack.method_7960()) continue;
            // The key uses the item's Java class name, so different items that share a class and
            // component string land in one group. They are rebuilt as copies of that group's first
            // stack.
            String itemKey = stack.method_7909().getClass().getName();  // 아이템 종류로 그룹화.
            String nbtKey = stack.method_57353().toString();
            String key = itemKey + "_" + nbtKey;
            grouped.computeIfAbsent(key, k -> new ArrayList<>()).add(stack.method_7972());
        }

        List<class_1799> result = new ArrayList<>();

        // 같은 아이템/컴포넌트 그룹 내에서 합치기
        for (List<class_1799> group : grouped.values()) {
            if (group.isEmpty()) continue;

            // Every stack produced for the group is a copy of this sample with only its count
            // changed.
            class_1799 sample = group.getFirst();
            int total = group.stream().mapToInt(class_1799::method_7947).sum();
            int max = sample.method_7914();

            // Example: counts 40, 40 and 10 with max 64 give a total of 90, which becomes one
            // stack of 64 and a remainder of 26.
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
            int typeCompare = s1.method_7909().getClass().getName()
                    .compareTo(s2.method_7909().getClass().getName());
            if (typeCompare != 0) return typeCompare;

            String nbt1 = s1.method_57353().toString();
            String nbt2 = s2.method_57353().toString();
            return nbt1.compareTo(nbt2);
        });

        // 남는 공간은 빈 스택으로 채움
        while (result.size() < 27) {
            result.add(class_1799.field_8037);
        }

        // 정렬된 아이템을 인벤토리에 재배치
        for (int i = 0; i < 27; i++) {
            inventory.method_5447(i + 9, result.get(i));
        }
    }
}
