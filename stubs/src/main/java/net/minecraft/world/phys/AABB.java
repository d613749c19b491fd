// Stand-in for Minecraft's AABB: an axis-aligned box with the operations collision and hit tests need.
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.Direction;

public class AABB {
	public final double minX;
	public final double minY;
	public final double minZ;
	public final double maxX;
	public final double maxY;
	public final double maxZ;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		minX = Math.min(x1, x2);
		minY = Math.min(y1, y2);
		minZ = Math.min(z1, z2);
		maxX = Math.max(x1, x2);
		maxY = Math.max(y1, y2);
		maxZ = Math.max(z1, z2);
	}

	public AABB(Vec3 a, Vec3 b) {
		this(a.x, a.y, a.z, b.x, b.y, b.z);
	}

	public AABB inflate(double amount) {
		return inflate(amount, amount, amount);
	}

	public AABB inflate(double x, double y, double z) {
		return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
	}

	public AABB expandTowards(Vec3 delta) {
		return expandTowards(delta.x, delta.y, delta.z);
	}

	public AABB expandTowards(double x, double y, double z) {
		return new AABB(minX + Math.min(0, x), minY + Math.min(0, y), minZ + Math.min(0, z), maxX + Math.max(0, x), maxY + Math.max(0, y), maxZ + Math.max(0, z));
	}

	public AABB move(Vec3 delta) {
		return move(delta.x, delta.y, delta.z);
	}

	public AABB move(double x, double y, double z) {
		return new AABB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
	}

	public boolean intersects(AABB other) {
		return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY && minZ < other.maxZ && maxZ > other.minZ;
	}

	public boolean contains(Vec3 point) {
		return point.x >= minX && point.x < maxX && point.y >= minY && point.y < maxY && point.z >= minZ && point.z < maxZ;
	}

	public double min(Direction.Axis axis) {
		return axis.choose(minX, minY, minZ);
	}

	public double max(Direction.Axis axis) {
		return axis.choose(maxX, maxY, maxZ);
	}

	/** Where the segment from..to first enters this box. */
	public Optional<Vec3> clip(Vec3 from, Vec3 to) {
		Hit hit = clipWithFace(from, to);
		return hit == null ? Optional.empty() : Optional.of(hit.location());
	}

	/** The entry point of the segment and the face it enters through, or null. */
	public Hit clipWithFace(Vec3 from, Vec3 to) {
		double enter = 0, leave = 1;
		Direction face = null;
		for (Direction.Axis axis : Direction.Axis.values()) {
			double start = from.get(axis), delta = to.get(axis) - start;
			if (Math.abs(delta) < 1.0E-12) {
				if (start < min(axis) || start > max(axis))
					return null;
				continue;
			}
			double t1 = (min(axis) - start) / delta, t2 = (max(axis) - start) / delta;
			Direction entry = delta > 0 ? negative(axis) : negative(axis).getOpposite();
			if (t1 > t2) {
				double swap = t1;
				t1 = t2;
				t2 = swap;
			}
			if (t1 > enter) {
				enter = t1;
				face = entry;
			}
			leave = Math.min(leave, t2);
			if (enter > leave)
				return null;
		}
		if (face == null)
			return null; // the segment starts inside the box
		return new Hit(from.lerp(to, enter), face);
	}

	private static Direction negative(Direction.Axis axis) {
		return switch (axis) {
			case X -> Direction.WEST;
			case Y -> Direction.DOWN;
			case Z -> Direction.NORTH;
		};
	}

	public record Hit(Vec3 location, Direction face) {
	}

	@Override
	public String toString() {
		return "AABB[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
	}
}
