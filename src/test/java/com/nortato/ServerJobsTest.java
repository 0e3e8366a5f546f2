/*
 * Tests server-side features by acting as the player: right-clicking blocks and item frames,
 * killing mobs, ticking the server and calling block and spawn rules directly. Each test then
 * checks inventory slot 0, the open menu, dropped entities, experience or client particles. Most
 * tests first run a feature under the default config, then flip its NortatoConfig entry and check
 * the changed result. The helpers share the fixed position P and slot 0, so they rely on the fresh
 * world and config that HostTest gives every test.
 */
package com.nortato;

import static org.junit.jupiter.api.Assertions.*;

import com.nortato.config.NortatoConfig;
import com.nortato.types.FeatureType;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ServerJobsTest extends HostTest {
    /**
     * rising() treats P.getY() + 1, the top face of this block, as the dividing height.
     */
    static final BlockPos P = new BlockPos(2, 64, 2);

    /**
     * Right-clicks with the main hand through the client game mode, as a player would, aiming at
     * the top face of p.
     */
    static void use(BlockPos p) {
        MC.gameMode.useItemOn(MC.player, InteractionHand.MAIN_HAND, hit(p));
    }

    /**
     * Overwrites slot 0, which is the slot that held() reads.
     */
    static void hold(Item i, int n) {
        serverPlayer().getInventory().setItem(0, new ItemStack(i, n));
    }

    static void is(int n, Item i, ItemStack s) {
        assertEquals(i, s.getItem());
        assertEquals(n, s.getCount());
    }

    static ItemStack held() {
        return serverPlayer().getInventory().getItem(0);
    }

    static void set(BlockPos p, Block b) {
        level().setBlockAndUpdate(p, b.defaultBlockState());
    }

    /**
     * Entities of type c or of any subclass, in the level's iteration order. Callers that take
     * get(0) either clear old entities first or expect exactly one.
     */
    static <T> List<T> all(Class<T> c) {
        return level().getAllEntities().stream().filter(c::isInstance).map(c::cast).toList();
    }

    static AbstractContainerMenu menu() {
        return serverPlayer().containerMenu;
    }

    /**
     * The cast fails if the level created no chest block entity at P.
     */
    static ChestBlockEntity chest() {
        set(P, Blocks.CHEST);
        return (ChestBlockEntity) level().getBlockEntity(P);
    }

    /**
     * Dies from a damage source with no attacker, which is enough to trigger the death drop and
     * experience handlers.
     */
    static void kill() {
        Zombie z = new Zombie(level());
        level().addFreshEntity(z);
        z.die(new DamageSource(null));
    }

    @Test
    void wallSignOpensChest() {
        ChestBlockEntity c = chest();
        // The sign stands south of the chest and faces south, so it hangs on the chest's side.
        BlockPos s = P.relative(Direction.SOUTH);
        level().setBlockAndUpdate(s, Blocks.OAK_WALL_SIGN.defaultBlockState().setValue(WallSignBlock.FACING, Direction.SOUTH));
        // While sneaking, using the sign leaves the player's own inventory menu open. Without
        // sneaking, the same use opens the chest's container.
        MC.player.setShiftKeyDown(true);
        use(s);
        assertSame(serverPlayer().inventoryMenu, menu());
        MC.player.setShiftKeyDown(false);
        use(s);
        assertSame(c.getContainer(), ((ChestMenu) menu()).getContainer());
    }

    @Test
    void itemFrameOpensChest() {
        ChestBlockEntity c = chest();
        // The frame hangs on the chest's south side. While the frame is empty, the first use
        // places one of the two held diamonds in it instead of opening the chest. After that, a
        // sneaking use still does nothing, and a plain use opens the chest.
        ItemFrame f = new ItemFrame(level(), P.relative(Direction.SOUTH), Direction.SOUTH);
        level().addFreshEntity(f);
        hold(Items.DIAMOND, 2);
        MC.gameMode.interact(MC.player, f, InteractionHand.MAIN_HAND);
        assertSame(serverPlayer().inventoryMenu, menu());
        assertEquals(Items.DIAMOND, f.getItem().getItem());
        assertEquals(1, held().getCount());
        MC.player.setShiftKeyDown(true);
        MC.gameMode.interact(MC.player, f, InteractionHand.MAIN_HAND);
        assertSame(serverPlayer().inventoryMenu, menu());
        MC.player.setShiftKeyDown(false);
        MC.gameMode.interact(MC.player, f, InteractionHand.MAIN_HAND);
        assertSame(c.getContainer(), ((ChestMenu) menu()).getContainer());
    }

    @Test
    void anvilMendingRepair() {
        set(P, Blocks.ANVIL);
        ItemStack pick = new ItemStack(Items.DIAMOND_PICKAXE);
        pick.setDamageValue(100);
        serverPlayer().getInventory().setItem(0, pick);
        // Without Mending, using the anvil keeps the 100 damage and the 30 points and opens the
        // anvil menu.
        serverPlayer().totalExperience = 30;
        use(P);
        assertEquals(100, pick.getDamageValue());
        assertEquals(30, serverPlayer().totalExperience);
        assertTrue(menu() instanceof AnvilMenu);
        pick.enchant(level().registryAccess().getOrThrow(Enchantments.MENDING), 1);
        // The anvil menu is closed so the next assertion sees whether the second use opens a menu
        // at all.
        serverPlayer().closeContainer();
        use(P);
        // With Mending, the use repairs instead: 30 points fix 60 damage (100 to 40, two
        // durability per point), all of the experience is spent, and no menu opens.
        assertEquals(40, pick.getDamageValue());
        assertEquals(0, serverPlayer().totalExperience);
        assertSame(serverPlayer().inventoryMenu, menu());
    }

    /**
     * Clears earlier item entities so that get(0) is this use's drop, places b at P, and uses it
     * holding n of i. Gives null when nothing dropped.
     */
    static ItemEntity drop(Block b, Item i, int n) {
        level().getAllEntities().removeIf(ItemEntity.class::isInstance);
        set(P, b);
        hold(i, n);
        use(P);
        List<ItemEntity> d = all(ItemEntity.class);
        return d.isEmpty() ? null : d.get(0);
    }

    /**
     * Fails if there are no particles, or if they lie on both sides of the top face. Gives true
     * when all of them are at or above it.
     */
    static boolean rising() {
        List<Vec3> ps = MC.level.getParticles();
        assertFalse(ps.isEmpty());
        boolean up = ps.stream().allMatch(v -> v.y() >= P.getY() + 1);
        assertTrue(up || ps.stream().allMatch(v -> v.y() <= P.getY() + 1));
        return up;
    }

    @Test
    void sugarCane() {
        // One bone on sugar cane drops 3 cane, uses one bone (5 to 4), and the particles rise.
        ItemEntity e = drop(Blocks.SUGAR_CANE, Items.BONE, 5);
        is(3, Items.SUGAR_CANE, e.getItem());
        assertEquals(4, held().getCount());
        assertTrue(rising());
        // Sneaking with bone blocks uses one block for 9 cane (4 to 3). Sprinting as well uses the
        // whole stack of 4 for 4 × 9 = 36.
        MC.player.setShiftKeyDown(true);
        assertEquals(9, drop(Blocks.SUGAR_CANE, Items.BONE_BLOCK, 4).getItem().getCount());
        assertEquals(3, held().getCount());
        MC.player.setSprinting(true);
        assertEquals(36, drop(Blocks.SUGAR_CANE, Items.BONE_BLOCK, 4).getItem().getCount());
        assertTrue(held().isEmpty());
        // Once the feature is off, the bone drops nothing and all 5 stay in hand.
        NortatoConfig.getToggleConfig(FeatureType.ITEM_SUGAR_CANE_BONE_USE).Enabled = false;
        assertNull(drop(Blocks.SUGAR_CANE, Items.BONE, 5));
        assertEquals(5, held().getCount());
    }

    @Test
    void glowLichen() {
        // Bone meal on glow lichen drops 1 lichen, uses one bone meal, and the particles stay at
        // or below the top face.
        is(1, Items.GLOW_LICHEN, drop(Blocks.GLOW_LICHEN, Items.BONE_MEAL, 3).getItem());
        assertEquals(2, held().getCount());
        assertFalse(rising());
    }

    @Test
    void vine() {
        is(1, Items.VINE, drop(Blocks.VINE, Items.BONE_MEAL, 3).getItem());
        assertFalse(rising());
    }

    @Test
    void pickupRadius() {
        // Measured from x 0.5, z 0.5, near and the orb lie 5 blocks out, far lies 12, and edge
        // about 8.49 (6 on both axes). The test expects only near and the orb to be collected.
        ItemEntity near = new ItemEntity(level(), 5.5, 64, 0.5, new ItemStack(Items.DIAMOND, 2));
        ItemEntity far = new ItemEntity(level(), 12.5, 64, 0.5, new ItemStack(Items.DIRT, 1));
        ItemEntity edge = new ItemEntity(level(), 6.5, 64, 6.5, new ItemStack(Items.DIRT, 1));
        level().addFreshEntity(near);
        level().addFreshEntity(far);
        level().addFreshEntity(edge);
        ExperienceOrb o = new ExperienceOrb(level(), 0.5, 64, 5.5, 7);
        level().addFreshEntity(o);
        // With the radius feature off, one server tick moves nothing.
        NortatoConfig.getSliderConfig(FeatureType.ITEM_PICKUP_RADIUS).Enabled = false;
        level().getServer().tickServer();
        assertFalse(near.isRemoved() || o.isRemoved());
        assertEquals(0, serverPlayer().totalExperience);
        assertTrue(held().isEmpty());
        NortatoConfig.getSliderConfig(FeatureType.ITEM_PICKUP_RADIUS).Enabled = true;
        // With it on, one tick moves the 2 diamonds into slot 0 and the orb's 7 points to the
        // player.
        level().getServer().tickServer();
        is(2, Items.DIAMOND, held());
        assertEquals(7, serverPlayer().totalExperience);
        assertTrue(near.isRemoved() && o.isRemoved() && !far.isRemoved() && !edge.isRemoved());
    }

    @Test
    void experienceMultiplier() {
        // Before the multiplier is enabled, a zombie killed this way leaves no orb.
        kill();
        assertTrue(all(ExperienceOrb.class).isEmpty());
        var c = NortatoConfig.getSliderConfig(FeatureType.MONSTER_EXPERIENCE_MULTIPLIER);
        c.Enabled = true;
        c.Value = 3;
        serverPlayer().totalExperience = 20;
        // A dying player with 20 points leaves no orb even with the multiplier on.
        serverPlayer().die(new DamageSource(null));
        assertTrue(all(ExperienceOrb.class).isEmpty());
        kill();
        // With Value 3, one zombie kill gives exactly one orb, worth 15.
        assertEquals(15, all(ExperienceOrb.class).get(0).getValue());
        assertEquals(1, all(ExperienceOrb.class).size());
    }

    @Test
    void dropMultiplier() {
        kill();
        assertTrue(all(ItemEntity.class).isEmpty());
        // Only Enabled is set, so Value keeps its default, shown as "Drops: x2" in SettingsTest. A
        // zombie then drops 2 rotten flesh, while a dying player drops nothing.
        NortatoConfig.getSliderConfig(FeatureType.MONSTER_DROP_MULTIPLIER).Enabled = true;
        serverPlayer().die(new DamageSource(null));
        assertTrue(all(ItemEntity.class).isEmpty());
        kill();
        is(2, Items.ROTTEN_FLESH, all(ItemEntity.class).get(0).getItem());
        // 15 snowballs doubled come as a full stack of 16 and one of 14.
        level().getAllEntities().removeIf(ItemEntity.class::isInstance);
        Mob golem = new Mob(EntityType.SNOW_GOLEM, level()) {};
        level().addFreshEntity(golem);
        golem.die(new DamageSource(null));
        assertEquals(List.of(16, 14), all(ItemEntity.class).stream().map(e -> e.getItem().getCount()).toList());
    }

    @Test
    void batSpawn() {
        BlockPos b = new BlockPos(0, 30, 0);
        // At y 30 the default config refuses a natural bat spawn. Turning the prevention toggle
        // off allows it.
        assertFalse(Bat.checkBatSpawnRules(EntityType.BAT, level(), EntitySpawnReason.NATURAL, b, level().getRandom()));
        NortatoConfig.getToggleConfig(FeatureType.WORLD_PREVENT_BAT_SPAWN).Enabled = false;
        assertTrue(Bat.checkBatSpawnRules(EntityType.BAT, level(), EntitySpawnReason.NATURAL, b, level().getRandom()));
    }

    @Test
    void farmland() {
        set(P, Blocks.FARMLAND);
        BlockState s = level().getBlockState(P);
        Zombie z = new Zombie(level());
        // A 3-block fall by a zombie leaves the farmland intact while trampling prevention is on.
        // With it off, the same fall turns the farmland to dirt.
        s.getBlock().fallOn(level(), s, P, z, 3.0);
        assertSame(Blocks.FARMLAND, level().getBlockState(P).getBlock());
        NortatoConfig.getToggleConfig(FeatureType.WORLD_PREVENT_FARMLAND_TRAMPLING).Enabled = false;
        s.getBlock().fallOn(level(), s, P, z, 3.0);
        assertSame(Blocks.DIRT, level().getBlockState(P).getBlock());
    }
}
