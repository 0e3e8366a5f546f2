// Stand-in for Minecraft's RegistryAccess: the data-driven entries, bootstrapped in code.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.Enchantments;

public final class RegistryAccess {
    public static final RegistryAccess BUILTIN = new RegistryAccess();

    private final Map<ResourceKey<?>, Holder<?>> entries = new HashMap<>();

    /**
     * Only these two enchantments exist in this stub, and unbreaking carries no effects, unlike
     * Minecraft's data.
     */
    private RegistryAccess() {
        entries.put(Enchantments.MENDING, Holder.direct(new Enchantment(Set.of(EnchantmentEffectComponents.REPAIR_WITH_XP))));
        entries.put(Enchantments.UNBREAKING, Holder.direct(new Enchantment(Set.of())));
    }

    @SuppressWarnings("unchecked")
    public <T> Holder<T> getOrThrow(ResourceKey<T> key) {
        Holder<T> holder = (Holder<T>) entries.get(key);
        if (holder == null) throw new IllegalStateException("Missing registry entry " + key);
        return holder;
    }
}
