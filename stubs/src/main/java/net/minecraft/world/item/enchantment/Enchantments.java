// Stand-in for Minecraft's Enchantments: the keys of the enchantments the host knows.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Enchantments {
    public static final ResourceKey<Enchantment> MENDING = ResourceKey.create("enchantment", Identifier.withDefaultNamespace("mending"));
    public static final ResourceKey<Enchantment> UNBREAKING = ResourceKey.create("enchantment", Identifier.withDefaultNamespace("unbreaking"));
}
