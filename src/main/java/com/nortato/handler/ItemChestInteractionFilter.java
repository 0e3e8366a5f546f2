/*
 * Each of the two static callbacks handles a click on one kind of target: an entity of type
 * class_1533, or a block of type class_2551. Each forwards the click to the position one step from
 * the target along method_10153 of its facing value. Both read the same toggle,
 * FeatureType.ITEM_CHEST_INTERACTION_FILTER. They return field_5811 to leave the click alone when
 * method_5715 holds for the player, the toggle is off, or nothing is forwarded. While the world's
 * field_9236 is set they return field_5812 without acting, and only a class_3222 player triggers
 * the forwarded call.
 */
package com.nortato.handler;

import com.nortato.config.NortatoConfig;
import com.nortato.types.FeatureType;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1533;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2281;
import net.minecraft.class_243;
import net.minecraft.class_2551;
import net.minecraft.class_2621;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class ItemChestInteractionFilter {
    // Case 1. 아이템 프레임이 클릭되면, 걸려있는 블록 상호작용.
    public static class_1269 useEntityCallback(class_1657 player, class_1937 world, class_1268 hand, class_1297 entity, class_3966 hitResult) {
        // Any other entity skips this block and falls through to field_5811 at the end.
        if (entity instanceof class_1533 itemFrame) {
            if (player.method_5715()) return class_1269.field_5811;

            var item = itemFrame.method_6940();

            // A frame whose method_6940 item is empty forwards nothing, and the checks run in this
            // order so the toggle is read only for a frame that holds an item.
            if (item.method_7960()) return class_1269.field_5811;

            var config = NortatoConfig.getToggleConfig(FeatureType.ITEM_CHEST_INTERACTION_FILTER);
            if (!config.Enabled) return class_1269.field_5811;

            if (world.field_9236) return class_1269.field_5812;

            var behindBlockPos = itemFrame.method_24515()
                    .method_10093(itemFrame.method_5735().method_10153());

            var behindBlockState = world.method_8320(behindBlockPos);
            // The forwarded call gets a built class_3965 for the neighbouring position, with the
            // frame's method_5735 as the side and false as the last flag.
            if (player instanceof class_3222 serverPlayer) {
                var actionResult = behindBlockState.method_55781(
                        world, serverPlayer, new class_3965(
                                class_243.method_24953(behindBlockPos),
                                itemFrame.method_5735(),
                                behindBlockPos,
                                false
                        )
                );

                // If method_23665 is false, control reaches the final field_5811, so the click is
                // still handled as usual.
                if (actionResult.method_23665()) return class_1269.field_5812;
            }
        }

        return class_1269.field_5811;
    }

    // Case 2. 벽 표지판이 클릭되면, 뒤의 블록(상자, 보관함) 상호작용.
    public static class_1269 useBlockCallback(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult) {
        var blockPos = hitResult.method_17777();
        var blockState = world.method_8320(blockPos);
        var block = blockState.method_26204();

        if (block instanceof class_2551) {
            if (player.method_5715()) return class_1269.field_5811;

            var config = NortatoConfig.getToggleConfig(FeatureType.ITEM_CHEST_INTERACTION_FILTER);
            if (!config.Enabled) return class_1269.field_5811;

            if (world.field_9236) return class_1269.field_5812;

            // The side comes from the block state's field_11726 property, and the neighbour is
            // found the same way as in the entity case.
            var facing = blockState.method_11654(class_2551.field_11726);
            var behindBlockPos = blockPos.method_10093(facing.method_10153());
            var behindBlockState = world.method_8320(behindBlockPos);
            var behindBlock = behindBlockState.method_26204();

            // A class_2281 neighbour gets the same kind of built hit. Any other neighbour is
            // opened only when its block entity is a class_2621, which is passed straight to
            // method_17355, and field_5812 is returned at once.
            if (behindBlock instanceof class_2281) {
                if (player instanceof class_3222 serverPlayer) {
                    var actionResult = behindBlockState.method_55781(
                            world,
                            serverPlayer,
                            new class_3965(
                                    class_243.method_24953(behindBlockPos),
                                    facing,
                                    behindBlockPos,
                                    false
                            )
                    );
                    if (actionResult.method_23665()) return class_1269.field_5812;
                }
            } else {
                var blockEntity = world.method_8321(behindBlockPos);

                if (blockEntity instanceof class_2621 chest) {
                    if (player instanceof class_3222 serverPlayer) {
                        serverPlayer.method_17355(chest);
                        return class_1269.field_5812;
                    }
                }
            }
        }

        return class_1269.field_5811;
    }
}
