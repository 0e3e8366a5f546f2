package com.nortato.handler;

import com.nortato.config.NortatoConfig;
import com.nortato.types.FeatureType;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Optional;

import net.minecraft.class_1282;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_173;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_3218;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_8567;

public class MonsterExperienceMultiplierHandler {
    public static void afterDeath(class_1309 livingEntity, class_1282 damageSource){
        // Entities with method_31747() true are skipped entirely.
        if (livingEntity.method_31747()) return;

        var expConfig = NortatoConfig.getSliderConfig(FeatureType.MONSTER_EXPERIENCE_MULTIPLIER);
        var dropConfig = NortatoConfig.getSliderConfig(FeatureType.MONSTER_DROP_MULTIPLIER);
        // The cast requires the entity's world to be a class_3218, or it throws
        // ClassCastException.
        var world = (class_3218) livingEntity.method_37908();

        // 경험치 수정
        if (expConfig.Enabled) {
            // 1. 경험치 정보를 가져옵니다.
            int experience = livingEntity.method_59923(world, livingEntity);

            // 2. 경험치 구체를 생성합니다.
            if (experience > 0) {
                // The orb carries experience × Value. For example, 10 with Value 3 gives 30.
                class_1303 experienceOrb = new class_1303(
                        world,
                        livingEntity.method_23317(),
                        livingEntity.method_23318(),
                        livingEntity.method_23321(),
                        experience * expConfig.Value
                );

                // 3. 월드에 경험치 구체를 스폰합니다.
                world.method_8649(experienceOrb);
            }
        }

        // 아이템 드랍 수정
        if (dropConfig.Enabled) {
            // With an empty Optional, no extra drops are spawned.
            Optional<class_5321<class_52>> lootTableKeyOptional = livingEntity.method_5991();

            // Optional에서 실제 벨류가 존재하는지를 먼저 확인한다.
            if (lootTableKeyOptional.isPresent()) {

                class_5321<class_52> lootTableKey = lootTableKeyOptional.get();

                // 디버깅: 몬스터 타입과 루트 테이블 ID 출력
                System.out.println("몬스터 타입: " + livingEntity.method_5864().toString());
                System.out.println("루트 테이블 키: " + lootTableKey.method_29177().toString());

                // The context holds the entity, its position and damageSource, and is built for
                // class_173.field_1173.
                class_8567.class_8568 lootWorldContextBuilder = new class_8567.class_8568(world);
                lootWorldContextBuilder.method_51874(class_181.field_1226, livingEntity);
                lootWorldContextBuilder.method_51874(class_181.field_24424, livingEntity.method_19538());
                lootWorldContextBuilder.method_51874(class_181.field_1231, damageSource);
                class_8567 lootWorldContext = lootWorldContextBuilder.method_51875(class_173.field_1173);

                class_52 lootTableInstance = world.method_8503()
                        .method_58576()
                        .method_58295(lootTableKey);

                // This is a fresh roll of the loot table, separate from any earlier one.
                ObjectArrayList<class_1799> drops = lootTableInstance
                        .method_51878(lootWorldContext);

                // 아이템 수량 수정
                int dropMultiplier = dropConfig.Value;
                System.out.println("수정된 드롭 아이템들:");

                for (class_1799 drop : drops) {
                    int originalCount = drop.method_7947();
                    // For example, 2 with multiplier 3 gives 6. With Value 1, the rolled counts
                    // are kept.
                    int newCount = originalCount * (dropMultiplier);

                    // The count is set on the rolled stack itself before it is wrapped in an item
                    // entity.
                    drop.method_7939(newCount);
                    System.out.println("- " + drop.method_7964().getString() + " x" + originalCount + " -> x" + newCount);

                    class_1542 itemEntity = new class_1542(
                            world,
                            livingEntity.method_23317(),
                            livingEntity.method_23318(),
                            livingEntity.method_23321(),
                            drop
                    );
                    // Each drop becomes its own item entity at the entity's position.
                    world.method_8649(itemEntity);
                }
            }
        }
    }
}
