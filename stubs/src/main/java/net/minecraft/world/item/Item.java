// Stand-in for Minecraft's Item: its default components.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;

public class Item implements ItemLike {
    private final String id;
    /**
     * Holds only name, stack size and durability; Minecraft's items carry more defaults, such as
     * rarity.
     */
    private final DataComponentMap components = new DataComponentMap();

    public Item(String id, String descriptionPrefix, int maxStackSize, int maxDamage) {
        this.id = id;
        components.set(DataComponents.ITEM_NAME, Component.translatable(descriptionPrefix + ".minecraft." + id));
        components.set(DataComponents.MAX_STACK_SIZE, maxStackSize);
        if (maxDamage > 0) components.set(DataComponents.MAX_DAMAGE, maxDamage);
    }

    public DataComponentMap components() {
        return components;
    }

    @Override
    public Item asItem() {
        return this;
    }

    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
