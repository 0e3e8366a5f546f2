package com.nortato.handler.gamePlay.rewardMultipliers;

import com.nortato.config.NortatoConfig;
import com.nortato.types.FeatureType;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class MonsterItemDropMultiplierHandler {
    public static void afterDeath(LivingEntity livingEntity, DamageSource damageSource){
        // Entities with isAlwaysTicking() true are skipped entirely.
        if (livingEntity.isAlwaysTicking()) return;

        var dropConfig = NortatoConfig.getSliderConfig(FeatureType.MONSTER_DROP_MULTIPLIER);
        // The cast requires the entity's world to be a ServerLevel, or it throws
        // ClassCastException.
        var world = (ServerLevel) livingEntity.level();

        // 아이템 드랍 수정
        if (dropConfig.Enabled) {
            // With an empty Optional, no extra drops are spawned.
            Optional<ResourceKey<LootTable>> lootTableKeyOptional = livingEntity.getLootTable();

            // Optional에서 실제 벨류가 존재하는지를 먼저 확인한다.
            if (lootTableKeyOptional.isPresent()) {

                ResourceKey<LootTable> lootTableKey = lootTableKeyOptional.get();

                // 디버깅: 몬스터 타입과 루트 테이블 ID 출력
                System.out.println("몬스터 타입: " + livingEntity.getType().toString());
                System.out.println("루트 테이블 키: " + lootTableKey.identifier().toString());

                // The context holds the entity, its position and damageSource, and is built for
                // LootContextParamSets.ENTITY.
                LootParams.Builder lootWorldContextBuilder = new LootParams.Builder(world);
                lootWorldContextBuilder.withParameter(LootContextParams.THIS_ENTITY, livingEntity);
                lootWorldContextBuilder.withParameter(LootContextParams.ORIGIN, livingEntity.position());
                lootWorldContextBuilder.withParameter(LootContextParams.DAMAGE_SOURCE, damageSource);
                LootParams lootWorldContext = lootWorldContextBuilder.create(LootContextParamSets.ENTITY);

                LootTable lootTableInstance = world.getServer()
                        .reloadableRegistries()
                        .getLootTable(lootTableKey);

                // This is a fresh roll of the loot table, separate from any earlier one.
                ObjectArrayList<ItemStack> drops = lootTableInstance
                        .getRandomItems(lootWorldContext);

                // 아이템 수량 수정
                int dropMultiplier = dropConfig.Value;
                System.out.println("수정된 드롭 아이템들:");

                for (ItemStack drop : drops) {
                    int originalCount = drop.getCount();
                    // For example, 2 with multiplier 3 gives 6. With Value 1, the rolled counts
                    // are kept.
                    int newCount = originalCount * (dropMultiplier);

                    // The count is set on the rolled stack itself before it is split into item
                    // entities.
                    drop.setCount(newCount);
                    System.out.println("- " + drop.getHoverName().getString() + " x" + originalCount + " -> x" + newCount);

                    // Each drop becomes item entities of at most a full stack each, at the entity's
                    // position.
                    while (!drop.isEmpty()) {
                        ItemEntity itemEntity = new ItemEntity(
                                world,
                                livingEntity.getX(),
                                livingEntity.getY(),
                                livingEntity.getZ(),
                                drop.split(drop.getMaxStackSize())
                        );
                        world.addFreshEntity(itemEntity);
                    }
                }
            }
        }
    }
}
