// Stand-in for Minecraft's Blocks: the blocks the host knows.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block("air");
    public static final Block STONE = new Block("stone");
    public static final Block DIRT = new Block("dirt");
    public static final Block FARMLAND = new FarmBlock("farmland");
    public static final Block SUGAR_CANE = new Block("sugar_cane");
    public static final Block GLOW_LICHEN = new Block("glow_lichen");
    public static final Block VINE = new Block("vine");
    public static final Block CHEST = new ChestBlock("chest");
    public static final Block ENDER_CHEST = new EnderChestBlock("ender_chest");
    public static final Block OAK_WALL_SIGN = new WallSignBlock("oak_wall_sign");
    public static final Block ANVIL = new AnvilBlock("anvil");
}
