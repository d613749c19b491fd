// Stand-in for Minecraft's Shapes: shape factories and axis-wise collision of a moving box.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public final class Shapes {
	private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));
	private static final VoxelShape EMPTY = new VoxelShape(List.of());

	private Shapes() {
	}

	public static VoxelShape block() {
		return BLOCK;
	}

	public static VoxelShape empty() {
		return EMPTY;
	}

	public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
		return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
	}

	/** How far the box can move along the axis, up to distance, before it touches one of the shapes. */
	public static double collide(Direction.Axis axis, AABB moving, Iterable<VoxelShape> shapes, double distance) {
		for (VoxelShape shape : shapes) {
			for (AABB box : shape.toAabbs()) {
				if (!overlapsAcross(axis, moving, box))
					continue;
				if (distance > 0 && box.min(axis) >= moving.max(axis) - 1.0E-7)
					distance = Math.min(distance, box.min(axis) - moving.max(axis));
				else if (distance < 0 && box.max(axis) <= moving.min(axis) + 1.0E-7)
					distance = Math.max(distance, box.max(axis) - moving.min(axis));
			}
		}
		return distance;
	}

	private static boolean overlapsAcross(Direction.Axis axis, AABB a, AABB b) {
		for (Direction.Axis other : Direction.Axis.values())
			if (other != axis && (a.max(other) <= b.min(other) + 1.0E-7 || a.min(other) >= b.max(other) - 1.0E-7))
				return false;
		return true;
	}
}
