// Stand-in for Minecraft's Inventory: 36 slots, 0 to 8 the hotbar, and the selected slot.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player player;
    private int selected;

    public Inventory(Player player) {
        // Minecraft adds armor and offhand slots.
        super(36);
        this.player = player;
    }

    public int getSelectedSlot() {
        return selected;
    }

    public void setSelectedSlot(int slot) {
        selected = slot;
    }

    public ItemStack getSelectedItem() {
        return getItem(selected);
    }

    /** Tops up matching stacks, then fills empty slots; the stack shrinks by what was taken. */
    public boolean add(ItemStack stack) {
        int before = stack.getCount();
        // Minecraft tops up the selected slot and offhand first; this stub checks slots from 0
        // only.
        for (int i = 0; i < getContainerSize() && !stack.isEmpty(); i++) {
            ItemStack slot = getItem(i);
            if (ItemStack.isSameItemSameComponents(slot, stack)) {
                int move = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(move);
                stack.shrink(move);
            }
        }
        for (int i = 0; i < getContainerSize() && !stack.isEmpty(); i++) {
            if (getItem(i).isEmpty()) {
                int move = Math.min(stack.getCount(), stack.getMaxStackSize());
                setItem(i, stack.copyWithCount(move));
                stack.shrink(move);
            }
        }
        return stack.getCount() < before;
    }
}
