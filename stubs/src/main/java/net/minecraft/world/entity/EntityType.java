// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.storage.loot.LootTable;

public final class EntityType<T extends Entity> {
    public static final EntityType<Entity> PLAYER = new EntityType<>("player", false);
    public static final EntityType<Entity> ITEM = new EntityType<>("item", false);
    public static final EntityType<Entity> EXPERIENCE_ORB = new EntityType<>("experience_orb", false);
    public static final EntityType<Entity> ITEM_FRAME = new EntityType<>("item_frame", false);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>("zombie", true);
    public static final EntityType<Mob> SNOW_GOLEM = new EntityType<>("snow_golem", true);
    public static final EntityType<Bat> BAT = new EntityType<>("bat", true);

    private final String id;
    private final Optional<ResourceKey<LootTable>> lootTable;

    private EntityType(String id, boolean hasLootTable) {
        this.id = id;
        this.lootTable = hasLootTable
            ? Optional.of(ResourceKey.create("loot_table", Identifier.withDefaultNamespace("entities/" + id)))
            : Optional.empty();
    }

    public Optional<ResourceKey<LootTable>> getDefaultLootTable() {
        return lootTable;
    }

    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
