// Stand-in for Minecraft's BlockStateProperties: the shared properties the mod's blocks hold.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
	public static final BooleanProperty OCCUPIED = BooleanProperty.create("occupied");
	public static final EnumProperty<Direction> HORIZONTAL_FACING = EnumProperty.create("facing", Direction.class, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
	public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 15);
	public static final IntegerProperty LEVEL_FLOWING = IntegerProperty.create("level", 1, 8);
	public static final BooleanProperty FALLING = BooleanProperty.create("falling");

	private BlockStateProperties() {
	}
}
