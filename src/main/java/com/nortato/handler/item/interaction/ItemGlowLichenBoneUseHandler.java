/*
 * Passes glow lichen's toggle and item with an offset of -0.5, the same offset the vine handler
 * uses, to the shared useBoneOnPlant of the sugar cane handler, and returns its result unchanged.
 */
package com.nortato.handler.item.interaction;

import com.nortato.types.FeatureType;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Bone use on glow lichen, which hangs, so its particles fall.
 */
public class ItemGlowLichenBoneUseHandler {
    public static InteractionResult useBlockCallback(Player player, Level world, InteractionHand hand, BlockHitResult hitResult) {
        return ItemSugarCaneBoneUseHandler.useBoneOnPlant(FeatureType.ITEM_GLOW_LICHEN_BONE_USE, Items.GLOW_LICHEN, -0.5, player, world, hand, hitResult);
    }
}
