/*
 * Makes a sneak-free main-hand right-click on an item frame, or any right-click on a wall sign,
 * open the container the frame or sign hangs on. Both callbacks find the block behind the frame or
 * sign and pass it to openChest, which does the opening on the server. On the client they return
 * SUCCESS as soon as the target qualifies, so the click counts as handled there. PASS leaves the
 * click to vanilla whenever the feature is off or the target does not qualify.
 */
package com.nortato.handler.item.interaction;

import com.nortato.config.NortatoConfig;
import com.nortato.config.ToggleConfig;
import com.nortato.types.FeatureType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.EnderChestBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class ItemChestInteractionFilter {

    public static InteractionResult useEntityCallback(Player player, Level world, InteractionHand hand, Entity entity, @Nullable EntityHitResult hitResult) {
        ToggleConfig config = NortatoConfig.getToggleConfig(FeatureType.ITEM_CHEST_INTERACTION_FILTER);
        if (!config.Enabled) return InteractionResult.PASS;

        // Off-hand clicks, sneaking and non-frame entities fall through, so sneaking still lets
        // the player use the frame itself.
        if (hand != InteractionHand.MAIN_HAND ||
            player.isShiftKeyDown() ||
            !(entity instanceof ItemFrame itemFrame)) {
            return InteractionResult.PASS;
        }

        // An empty frame clicked with an item in hand passes, so vanilla can place the item in the
        // frame.
        if (itemFrame.getItem().isEmpty() && !player.getItemInHand(hand).isEmpty()) {
            return InteractionResult.PASS;
        }

        if (world.isClientSide()) return InteractionResult.SUCCESS;

        Direction facing = itemFrame.getDirection().getOpposite();
        // A frame's direction points away from the block it hangs on, so the opposite step reaches
        // that block.
        BlockPos behind = itemFrame.getPos().relative(itemFrame.getDirection().getOpposite());

        return openChest(world, player, hand, facing, behind);
    }

    public static InteractionResult useBlockCallback(Player player, Level world, InteractionHand hand, BlockHitResult hitResult) {
        ToggleConfig config = NortatoConfig.getToggleConfig(FeatureType.ITEM_CHEST_INTERACTION_FILTER);
        if (!config.Enabled) return InteractionResult.PASS;

        if (player.isShiftKeyDown()) return InteractionResult.PASS;

        BlockPos pos = hitResult.getBlockPos();
        BlockState state = world.getBlockState(pos);

        if (!(state.getBlock() instanceof WallSignBlock)) return InteractionResult.PASS;

        if (world.isClientSide()) return InteractionResult.SUCCESS;

        // A wall sign faces away from its wall, so the block behind is one step against FACING.
        Direction facing = state.getValue(WallSignBlock.FACING);
        BlockPos behind = pos.relative(facing.getOpposite());

        return openChest(world, player, hand, facing, behind);
    }

    /**
     * Direction is used as the face of a synthetic hit at the block's center. Chests and ender
     * chests go through their own block use first; any other block falls to the block-entity
     * check. A chest whose use does not consume the action also reaches that check.
     */
    private static InteractionResult openChest(Level world, Player player, InteractionHand hand, Direction direction, BlockPos behind) {
        BlockState block = world.getBlockState(behind);
        if (block.getBlock() instanceof ChestBlock || block.getBlock() instanceof EnderChestBlock) {
            InteractionResult interactionResult = block.useWithoutItem(world, player, new BlockHitResult(Vec3.atCenterOf(behind), direction, behind, false));
            if (interactionResult.consumesAction()) {
                player.swing(hand);
                return InteractionResult.SUCCESS;
            }
        }

        BlockEntity blockEntity = world.getBlockEntity(behind);
        if (blockEntity instanceof RandomizableContainerBlockEntity chest) {
            // The menu is opened directly, without going through the block's use logic.
            player.openMenu(chest);
            player.swing(hand);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }
}
