// Stand-in for Minecraft's Projectile: an owned entity that flies, is aimed by shoot and hands its hits to onHitBlock / onHitEntity.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Hits always go straight to onHit: hitTargetOrDeflectSelf never deflects, unlike Minecraft, where
 * the struck entity can send the projectile back.
 */
public abstract class Projectile extends Entity {
	private Entity owner;
	private boolean leftOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void setOwner(Entity owner) {
		this.owner = owner;
	}

	public Entity getOwner() {
		return owner;
	}

	/** Sends the projectile along (x, y, z) at velocity, spread by inaccuracy. */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		// Each axis gets a uniform offset of up to 0.0075 × inaccuracy, not Minecraft's
		// centre-weighted spread.
		Vec3 direction = new Vec3(x, y, z).normalize().add(spread() * 0.0075 * inaccuracy, spread() * 0.0075 * inaccuracy, spread() * 0.0075 * inaccuracy);
		Vec3 motion = direction.scale(velocity);
		setDeltaMovement(motion);
		updateRotation();
		yRotO = getYRot();
		xRotO = getXRot();
	}

	private double spread() {
		return random.nextDouble() * 2 - 1;
	}

	protected void updateRotation() {
		Vec3 motion = getDeltaMovement();
		if (motion.lengthSqr() > 1.0E-7) {
			setYRot((float) Math.toDegrees(Math.atan2(-motion.x, motion.z)));
			setXRot((float) -Math.toDegrees(Math.atan2(motion.y, motion.horizontalDistance())));
		}
	}

	/** Not the owner while still inside it after being shot; only living, pickable entities. */
	protected boolean canHitEntity(Entity target) {
		if (target.isSpectator() || !target.isAlive() || !target.isPickable())
			return false;
		if (target == owner && !leftOwner)
			return false;
		return true;
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (!leftOwner && (owner == null || !owner.getBoundingBox().inflate(1).intersects(getBoundingBox())))
			leftOwner = true;
	}

	protected ProjectileDeflection hitTargetOrDeflectSelf(HitResult result) {
		onHit(result);
		return ProjectileDeflection.NONE;
	}

	protected void onHit(HitResult result) {
		if (result instanceof EntityHitResult entityHit)
			onHitEntity(entityHit);
		else if (result instanceof BlockHitResult blockHit && result.getType() == HitResult.Type.BLOCK)
			onHitBlock(blockHit);
	}

	protected void onHitEntity(EntityHitResult result) {
	}

	protected void onHitBlock(BlockHitResult result) {
	}
}
