// Stand-in for Minecraft's EnchantmentEffectComponents.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.DataComponentType;

public final class EnchantmentEffectComponents {
    /**
     * Minecraft types this as a list of conditional value effects.
     */
    public static final DataComponentType<Float> REPAIR_WITH_XP = new DataComponentType<>("repair_with_xp");
}
