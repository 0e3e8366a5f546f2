// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    /** Whether an enchantment on the stack has the given effect. */
    public static boolean has(ItemStack stack, DataComponentType<?> effect) {
        Map<Holder<Enchantment>, Integer> enchantments = stack.getComponents().get(DataComponents.ENCHANTMENTS);
        return enchantments != null && enchantments.keySet().stream().anyMatch(e -> e.value().effects().contains(effect));
    }
}
