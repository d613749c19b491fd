// Stand-in for Minecraft's DefaultRandomPos: a random spot a mob can stand on, anywhere near, away from or toward a point.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class DefaultRandomPos {
	private DefaultRandomPos() {
	}

	public static Vec3 getPos(PathfinderMob mob, int horizontal, int vertical) {
		return find(mob, horizontal, vertical, null, Math.PI);
	}

	public static Vec3 getPosAway(PathfinderMob mob, int horizontal, int vertical, Vec3 awayFrom) {
		return find(mob, horizontal, vertical, mob.position().subtract(awayFrom), Math.PI / 2);
	}

	public static Vec3 getPosTowards(PathfinderMob mob, int horizontal, int vertical, Vec3 towards, double maxAngle) {
		return find(mob, horizontal, vertical, towards.subtract(mob.position()), maxAngle);
	}

	/** Up to ten tries at a spot within range, in a cone around the heading if one is given, with a floor and room above. */
	private static Vec3 find(PathfinderMob mob, int horizontal, int vertical, Vec3 heading, double maxAngle) {
		RandomSource random = mob.getRandom();
		double baseAngle = heading == null ? 0 : Math.atan2(heading.z, heading.x);
		for (int attempt = 0; attempt < 10; attempt++) {
			double angle = baseAngle + (random.nextDouble() * 2 - 1) * maxAngle;
			double distance = 1 + random.nextDouble() * (horizontal - 1);
			BlockPos column = BlockPos.containing(mob.getX() + Math.cos(angle) * distance, mob.getY(), mob.getZ() + Math.sin(angle) * distance);
			for (int dy = vertical; dy >= -vertical; dy--) {
				BlockPos feet = column.offset(0, dy, 0);
				if (standable(mob.level(), feet))
					return Vec3.atBottomCenterOf(feet);
			}
		}
		return null;
	}

	/**
	 * Only floor and headroom are checked here; Minecraft also rejects spots by path cost and the
	 * mob's home area.
	 */
	private static boolean standable(Level level, BlockPos feet) {
		return !level.getBlockState(feet.below()).getCollisionShape(level, feet.below()).isEmpty()
				&& level.getBlockState(feet).getCollisionShape(level, feet).isEmpty()
				&& level.getBlockState(feet.above()).getCollisionShape(level, feet.above()).isEmpty();
	}
}
