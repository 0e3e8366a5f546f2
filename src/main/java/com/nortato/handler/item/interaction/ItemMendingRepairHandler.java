package com.nortato.handler.item.interaction;

import com.nortato.config.NortatoConfig;
import com.nortato.config.ToggleConfig;
import com.nortato.types.FeatureType;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Right-clicking an anvil with a damaged Mending item repairs it from the player's experience
 * points, at Mending's rate, instead of opening the anvil.
 */
public class ItemMendingRepairHandler {
    // Mending repairs two durability for each experience point.
    private static final int DURABILITY_PER_POINT = 2;

    public static InteractionResult useBlockCallback(Player player, Level world, InteractionHand hand, BlockHitResult hitResult) {
        ToggleConfig config = NortatoConfig.getToggleConfig(FeatureType.ITEM_ANVIL_RIGHT_CLICK_MENDING_REPAIR);
        if (!config.Enabled) return InteractionResult.PASS;

        if (!(world.getBlockState(hitResult.getBlockPos()).getBlock() instanceof AnvilBlock)) return InteractionResult.PASS;

        ItemStack stack = player.getItemInHand(hand);
        if (!stack.isDamaged() || !EnchantmentHelper.has(stack, EnchantmentEffectComponents.REPAIR_WITH_XP)) {
            return InteractionResult.PASS;
        }

        // Points needed to repair fully, rounded up, limited to what the player has.
        int points = Math.min(player.totalExperience, (stack.getDamageValue() + DURABILITY_PER_POINT - 1) / DURABILITY_PER_POINT);
        if (points <= 0) return InteractionResult.PASS;

        if (world.isClientSide()) return InteractionResult.SUCCESS;

        stack.setDamageValue(stack.getDamageValue() - points * DURABILITY_PER_POINT);
        player.giveExperiencePoints(-points);
        player.swing(hand);
        return InteractionResult.SUCCESS;
    }
}
