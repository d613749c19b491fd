// Stand-in for Minecraft's VoxelShape: a block's shape as a list of boxes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public final class VoxelShape {
	private final List<AABB> boxes;

	VoxelShape(List<AABB> boxes) {
		this.boxes = List.copyOf(boxes);
	}

	public boolean isEmpty() {
		return boxes.isEmpty();
	}

	public List<AABB> toAabbs() {
		return boxes;
	}

	public VoxelShape move(double x, double y, double z) {
		List<AABB> moved = new ArrayList<>();
		for (AABB box : boxes)
			moved.add(box.move(x, y, z));
		return new VoxelShape(moved);
	}

	/** The nearest hit of the segment on this shape placed at pos, or null. */
	public BlockHitResult clip(Vec3 from, Vec3 to, BlockPos pos) {
		BlockHitResult nearest = null;
		double nearestDistance = Double.MAX_VALUE;
		for (AABB box : boxes) {
			AABB.Hit hit = box.move(pos.getX(), pos.getY(), pos.getZ()).clipWithFace(from, to);
			if (hit != null && hit.location().distanceToSqr(from) < nearestDistance) {
				nearestDistance = hit.location().distanceToSqr(from);
				nearest = new BlockHitResult(hit.location(), hit.face(), pos, false);
			}
		}
		return nearest;
	}
}
