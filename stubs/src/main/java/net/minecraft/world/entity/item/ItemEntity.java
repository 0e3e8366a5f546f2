// Stand-in for Minecraft's ItemEntity: touching it moves its stack into the player's inventory.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;
    private int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    public boolean hasPickUpDelay() {
        return pickupDelay > 0;
    }

    public void setPickUpDelay(int ticks) {
        pickupDelay = ticks;
    }

    @Override
    public void tick() {
        // Only the pickup delay counts down; Minecraft's item entities also move, merge and
        // despawn after five minutes.
        if (pickupDelay > 0) pickupDelay--;
    }

    @Override
    public void playerTouch(Player player) {
        if (!level().isClientSide() && pickupDelay == 0 && player.getInventory().add(item) && item.isEmpty()) {
            discard();
        }
    }
}
