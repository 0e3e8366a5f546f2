// Stand-in for Minecraft's Player: inventory, ender chest, open menu and experience points.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final PlayerEnderChestContainer enderChestInventory = new PlayerEnderChestContainer();
    private ItemStack offhand = ItemStack.EMPTY;
    private int containerCounter;
    public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
    public AbstractContainerMenu containerMenu = inventoryMenu;
    public int totalExperience;
    public boolean swinging;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public PlayerEnderChestContainer getEnderChestInventory() {
        return enderChestInventory;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? getInventory().getSelectedItem() : offhand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) getInventory().setItem(getInventory().getSelectedSlot(), stack);
        else offhand = stack;
    }

    public void swing(InteractionHand hand) {
        swinging = true;
    }

    public OptionalInt openMenu(MenuProvider menuProvider) {
        containerCounter = containerCounter % 100 + 1;
        containerMenu = menuProvider.createMenu(containerCounter, getInventory(), this);
        return OptionalInt.of(containerCounter);
    }

    public void closeContainer() {
        containerMenu = inventoryMenu;
    }

    /** Negative points take experience away, down to none. */
    public void giveExperiencePoints(int points) {
        // Only the total is kept; Minecraft also updates the experience level and progress bar.
        totalExperience = Math.max(0, totalExperience + points);
    }

    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        return entity.interact(this, hand);
    }

    /** A player's death drops its points, at most 100. */
    @Override
    public int getExperienceReward(ServerLevel level, Entity killer) {
        // Minecraft gives seven per experience level, capped at 100, and none under keepInventory
        // or in spectator; this stub uses the point total.
        return Math.min(totalExperience, 100);
    }

    @Override
    public boolean isAlwaysTicking() {
        return true;
    }
}
