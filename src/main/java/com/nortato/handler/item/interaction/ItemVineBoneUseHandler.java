/*
 * Same call as the glow lichen handler with the vine toggle and item: useBoneOnPlant in the sugar
 * cane handler does the work, and its result is returned as it is.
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
 * Bone use on vines, which hang, so their particles fall.
 */
public class ItemVineBoneUseHandler {
    public static InteractionResult useBlockCallback(Player player, Level world, InteractionHand hand, BlockHitResult hitResult) {
        return ItemSugarCaneBoneUseHandler.useBoneOnPlant(FeatureType.ITEM_VINE_BONE_USE, Items.VINE, -0.5, player, world, hand, hitResult);
    }
}
