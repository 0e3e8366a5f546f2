// Stand-in for Minecraft's ItemFrame: hangs on the block behind it; use puts the held item in.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemFrame extends Entity {
    private final BlockPos pos;
    private final Direction direction;
    private ItemStack item = ItemStack.EMPTY;

    public ItemFrame(Level level, BlockPos pos, Direction direction) {
        super(EntityType.ITEM_FRAME, level);
        this.pos = pos;
        this.direction = direction;
        setPos(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
    }

    public BlockPos getPos() {
        return pos;
    }

    @Override
    public Direction getDirection() {
        return direction;
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack item) {
        this.item = item;
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        // A frame that already holds an item passes here; Minecraft's frame rotates the item
        // instead.
        if (!item.isEmpty() || held.isEmpty()) return InteractionResult.PASS;
        if (!level().isClientSide()) {
            setItem(held.copyWithCount(1));
            // Shrinks even in creative mode, unlike Minecraft.
            held.shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
