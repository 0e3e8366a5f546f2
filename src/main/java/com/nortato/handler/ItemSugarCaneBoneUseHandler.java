package com.nortato.handler;

import com.nortato.config.NortatoConfig;
import com.nortato.types.FeatureType;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3965;

public class ItemSugarCaneBoneUseHandler {
    public static class_1269 useBlockCallback(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult) {
        var config = NortatoConfig.getToggleConfig(FeatureType.ITEM_SUGAR_CANE_BONE_USE);
        if (!config.Enabled) return class_1269.field_5811;

        class_1799 stack = player.method_5998(hand);

        // Only these three items are handled. Anything else returns field_5811.
        if (stack.method_7909() != class_1802.field_8324 && stack.method_7909() != class_1802.field_8606 && stack.method_7909() != class_1802.field_8242) {
            return class_1269.field_5811;
        }

        // 사탕수수나 대나무의 경우
        var blockInteractItem = world.method_8320(hitResult.method_17777()).method_26204().method_8389();
        // The sign sets the vertical direction of the particles: upward from y for field_17531 and
        // downward for field_28409.
        double particleShit = 0;

        if (blockInteractItem == class_1802.field_17531) {
            particleShit = 0.5;
        } else if (blockInteractItem == class_1802.field_28409) {
            particleShit = -0.5;
        } else {
            return class_1269.field_5811;
        }

        // This is the horizontal centre of the block, one unit above its base. A block at (10, 64,
        // -3) gives (10.5, 65.0, -2.5).
        double x = hitResult.method_17777().method_10263() + 0.5;
        double y = hitResult.method_17777().method_10264() + 1.0;
        double z = hitResult.method_17777().method_10260() + 0.5;

        // This branch only draws particles. The stack is changed and the drop is spawned in the
        // other branch.
        if (world.method_8608()) {
            for(int i = 0; i < 15; ++i) {
                // The horizontal scatter is ±0.4 around the centre.
                double dx = x + (world.method_8409().method_43058() - 0.5D) * 0.8D;
                double dy = y + (world.method_8409().method_43058() * particleShit);
                double dz = z + (world.method_8409().method_43058() - 0.5D) * 0.8D;
                world.method_8406(class_2398.field_11211, dx, dy, dz, 0,
                        0.1D, 0);
            }

            return class_1269.field_5812;
        } else {
            int cnt = 1;

            // Only when both method_5624() and method_5715() are true is the whole stack used;
            // otherwise one item is used.
            if (player.method_5624() && player.method_5715()) {
                cnt = stack.method_7947();
            }

            // 소모 후 스택이 비면 아이템 종류를 알 수 없으므로 미리 저장
            var usedItem = stack.method_7909();
            stack.method_7934(cnt);

            class_1799 reward;

            if (usedItem == class_1802.field_8324) {
                // The reward is 1, 3 or 9 per item used. For example, cnt 4 of field_8242 gives
                // 36.
                reward = new class_1799(blockInteractItem, cnt);
            } else if (usedItem == class_1802.field_8606) {
                reward = new class_1799(blockInteractItem, 3 * cnt);
            } else if (usedItem == class_1802.field_8242) {
                reward = new class_1799(blockInteractItem, 9 * cnt);
            } else {
                return class_1269.field_5811;
            }

            class_1542 itemEntity = new class_1542(
                    world,
                    x,
                    y,
                    z,
                    reward
            );
            world.method_8649(itemEntity);

            return class_1269.field_5812;
        }
    }
}
