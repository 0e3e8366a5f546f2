// Stand-in for Minecraft's Items: the items the host knows, block items tied to their blocks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    private static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public static final Item AIR = block(Blocks.AIR);
    public static final Item STONE = block(Blocks.STONE);
    public static final Item DIRT = block(Blocks.DIRT);
    public static final Item SUGAR_CANE = block(Blocks.SUGAR_CANE);
    public static final Item GLOW_LICHEN = block(Blocks.GLOW_LICHEN);
    public static final Item VINE = block(Blocks.VINE);
    public static final Item CHEST = block(Blocks.CHEST);
    public static final Item ANVIL = block(Blocks.ANVIL);
    /**
     * A plain item here; Minecraft's is a block item.
     */
    public static final Item BONE_BLOCK = new Item("bone_block", "block", 64, 0);
    public static final Item BONE_MEAL = new Item("bone_meal", "item", 64, 0);
    public static final Item BONE = new Item("bone", "item", 64, 0);
    public static final Item COAL = new Item("coal", "item", 64, 0);
    public static final Item SNOWBALL = new Item("snowball", "item", 16, 0);
    public static final Item DIAMOND = new Item("diamond", "item", 64, 0);
    public static final Item ROTTEN_FLESH = new Item("rotten_flesh", "item", 64, 0);
    public static final Item ENDER_PEARL = new Item("ender_pearl", "item", 16, 0);
    public static final Item DIAMOND_PICKAXE = new Item("diamond_pickaxe", "item", 1, 1561);

    private static Item block(Block block) {
        Item item = new Item(block.getId(), "block", 64, 0);
        BY_BLOCK.put(block, item);
        return item;
    }

    public static Item byBlock(Block block) {
        // Farmland, ender chest and oak wall sign give AIR here; Minecraft returns items for them.
        return BY_BLOCK.getOrDefault(block, AIR);
    }
}
