// Stand-in for Minecraft's ReloadableServerRegistries: the loot tables, as data.
package net.minecraft.server;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootTable;

public final class ReloadableServerRegistries {
    public static class Holder {
        /**
         * This stub gives fixed drops of one rotten flesh and fifteen snowballs, where Minecraft's
         * tables roll random counts.
         */
        private final Map<ResourceKey<LootTable>, LootTable> lootTables = Map.of(
            EntityType.ZOMBIE.getDefaultLootTable().orElseThrow(), new LootTable(List.of(new ItemStack(Items.ROTTEN_FLESH))),
            EntityType.SNOW_GOLEM.getDefaultLootTable().orElseThrow(), new LootTable(List.of(new ItemStack(Items.SNOWBALL, 15))));

        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return lootTables.getOrDefault(key, LootTable.EMPTY);
        }
    }
}
