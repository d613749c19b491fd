// Stand-in for Minecraft's DismountHelper: a spot above a block where an entity of a type can stand without colliding.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class DismountHelper {
	private DismountHelper() {
	}

	/** Stands on top of whatever collision shape is in the block at pos (or the block below), if the body fits there. */
	public static Vec3 findSafeDismountLocation(EntityType<?> type, Level level, BlockPos pos, boolean checkDangerous) {
		double floor = floorHeight(level, pos);
		if (Double.isNaN(floor)) {
			floor = floorHeight(level, pos.below());
			if (Double.isNaN(floor))
				return null;
			floor -= 1;
		}
		Vec3 spot = new Vec3(pos.getX() + 0.5, pos.getY() + floor, pos.getZ() + 0.5);
		AABB body = type.getDimensions().makeBoundingBox(spot.x, spot.y, spot.z);
		return level.noCollision(null, body) ? spot : null;
	}

	/** The top of the block's collision shape relative to its bottom, or NaN when it has none. */
	private static double floorHeight(Level level, BlockPos pos) {
		VoxelShape shape = level.getBlockState(pos).getCollisionShape(level, pos);
		double top = Double.NaN;
		for (AABB box : shape.toAabbs())
			top = Double.isNaN(top) ? box.maxY : Math.max(top, box.maxY);
		return top;
	}
}
