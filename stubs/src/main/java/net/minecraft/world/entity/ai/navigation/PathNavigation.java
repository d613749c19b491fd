// Stand-in for Minecraft's PathNavigation: walks a mob in a straight line to a point or an entity.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	private final Mob mob;
	private Vec3 target;
	private Entity targetEntity;
	private double speedModifier;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public boolean moveTo(double x, double y, double z, double speedModifier) {
		this.target = new Vec3(x, y, z);
		this.targetEntity = null;
		this.speedModifier = speedModifier;
		return true;
	}

	public boolean moveTo(Entity entity, double speedModifier) {
		moveTo(entity.getX(), entity.getY(), entity.getZ(), speedModifier);
		this.targetEntity = entity;
		return true;
	}

	public void stop() {
		target = null;
		targetEntity = null;
	}

	public boolean isDone() {
		return target == null;
	}

	/** Turns the mob toward the goal and walks it there; done within half a block. */
	public void tick() {
		mob.zza = 0;
		if (target == null)
			return;
		if (targetEntity != null)
			target = targetEntity.position();
		Vec3 offset = target.subtract(mob.position());
		if (offset.horizontalDistance() < 0.5) {
			stop();
			return;
		}
		mob.setYRot((float) Math.toDegrees(Math.atan2(-offset.x, offset.z)));
		mob.setSpeed((float) (speedModifier * mob.getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED)));
		mob.zza = 1;
	}
}
