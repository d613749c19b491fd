// Stand-in for Minecraft's Particle: a point that moves by its velocity with gravity and friction until it ages out.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public abstract class Particle {
	protected final ClientLevel level;
	protected final RandomSource random;
	protected double xo, yo, zo;
	protected double x, y, z;
	protected double xd, yd, zd;
	protected int age;
	protected int lifetime = 20;
	protected boolean hasPhysics = true;
	protected float gravity;
	protected float friction = 0.98F;
	private boolean removed;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.level = level;
		this.random = RandomSource.create(level.getRandom().nextInt(Integer.MAX_VALUE));
		setPos(x, y, z);
		xo = x;
		yo = y;
		zo = z;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** Ages, falls by gravity, moves (stopping at a block when it has physics) and slows by friction. */
	public void tick() {
		xo = x;
		yo = y;
		zo = z;
		if (age++ >= lifetime) {
			remove();
			return;
		}
		yd -= 0.04 * gravity;
		if (hasPhysics && blocked(x + xd, y + yd, z + zd)) {
			xd = 0;
			yd = 0;
			zd = 0;
		}
		setPos(x + xd, y + yd, z + zd);
		xd *= friction;
		yd *= friction;
		zd *= friction;
	}

	private boolean blocked(double x, double y, double z) {
		BlockPos pos = BlockPos.containing(x, y, z);
		Vec3 point = new Vec3(x, y, z);
		return level.getBlockState(pos).getCollisionShape(level, pos).move(pos.getX(), pos.getY(), pos.getZ()).toAabbs().stream().anyMatch(box -> box.contains(point));
	}

	public void remove() {
		removed = true;
	}

	public boolean isAlive() {
		return !removed;
	}

	/** The stand-in has no light engine: fully lit. */
	protected int getLightCoords(float partialTick) {
		return 0xF000F0;
	}
}
