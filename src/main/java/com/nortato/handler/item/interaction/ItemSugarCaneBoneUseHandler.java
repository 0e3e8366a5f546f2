package com.nortato.handler.item.interaction;

import com.nortato.config.NortatoConfig;
import com.nortato.types.FeatureType;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class ItemSugarCaneBoneUseHandler {
    public static InteractionResult useBlockCallback(Player player, Level world, InteractionHand hand, BlockHitResult hitResult) {
        return useBoneOnPlant(FeatureType.ITEM_SUGAR_CANE_BONE_USE, Items.SUGAR_CANE, 0.5, player, world, hand, hitResult);
    }

    /**
     * The body the sugar cane, glow lichen and vine handlers share: each passes its own toggle, its
     * plant's item, and the sign that sets the vertical direction of the particles (upward from y
     * for a plant that grows up, downward for one that hangs).
     */
    static InteractionResult useBoneOnPlant(FeatureType feature, Item plant, double particleShift, Player player, Level world, InteractionHand hand, BlockHitResult hitResult) {
        var config = NortatoConfig.getToggleConfig(feature);
        if (!config.Enabled) return InteractionResult.PASS;

        ItemStack stack = player.getItemInHand(hand);

        // Only these three items are handled. Anything else returns PASS.
        if (stack.getItem() != Items.BONE_MEAL && stack.getItem() != Items.BONE && stack.getItem() != Items.BONE_BLOCK) {
            return InteractionResult.PASS;
        }

        // 사탕수수나 대나무의 경우
        var blockInteractItem = world.getBlockState(hitResult.getBlockPos()).getBlock().asItem();

        if (blockInteractItem != plant) {
            return InteractionResult.PASS;
        }

        // This is the horizontal centre of the block, one unit above its base. A block at (10, 64,
        // -3) gives (10.5, 65.0, -2.5).
        double x = hitResult.getBlockPos().getX() + 0.5;
        double y = hitResult.getBlockPos().getY() + 1.0;
        double z = hitResult.getBlockPos().getZ() + 0.5;

        // This branch only draws particles. The stack is changed and the drop is spawned in the
        // other branch.
        if (world.isClientSide()) {
            for(int i = 0; i < 15; ++i) {
                // The horizontal scatter is ±0.4 around the centre.
                double dx = x + (world.getRandom().nextDouble() - 0.5D) * 0.8D;
                double dy = y + (world.getRandom().nextDouble() * particleShift);
                double dz = z + (world.getRandom().nextDouble() - 0.5D) * 0.8D;
                world.addParticle(ParticleTypes.HAPPY_VILLAGER, dx, dy, dz, 0,
                        0.1D, 0);
            }

            return InteractionResult.SUCCESS;
        } else {
            int cnt = 1;

            // Only when both isSprinting() and isShiftKeyDown() are true is the whole stack used;
            // otherwise one item is used.
            if (player.isSprinting() && player.isShiftKeyDown()) {
                cnt = stack.getCount();
            }

            // 소모 후 스택이 비면 아이템 종류를 알 수 없으므로 미리 저장
            var usedItem = stack.getItem();
            stack.shrink(cnt);

            ItemStack reward;

            if (usedItem == Items.BONE_MEAL) {
                // The reward is 1, 3 or 9 per item used. For example, cnt 4 of BONE_BLOCK gives
                // 36.
                reward = new ItemStack(blockInteractItem, cnt);
            } else if (usedItem == Items.BONE) {
                reward = new ItemStack(blockInteractItem, 3 * cnt);
            } else if (usedItem == Items.BONE_BLOCK) {
                reward = new ItemStack(blockInteractItem, 9 * cnt);
            } else {
                return InteractionResult.PASS;
            }

            ItemEntity itemEntity = new ItemEntity(
                    world,
                    x,
                    y,
                    z,
                    reward
            );
            world.addFreshEntity(itemEntity);

            return InteractionResult.SUCCESS;
        }
    }
}
