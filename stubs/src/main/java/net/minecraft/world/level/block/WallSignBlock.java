// Stand-in for Minecraft's WallSignBlock: FACING points away from the wall.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class WallSignBlock extends Block {
    public static final Property<Direction> FACING = new Property<>("facing");

    public WallSignBlock(String id) {
        super(id);
    }
}
