// Stand-in for Minecraft's MoveTowardsTargetGoal: walks toward the target while it is within range.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MoveTowardsTargetGoal extends Goal {
	private final PathfinderMob mob;
	private final double speedModifier;
	private final float within;
	private LivingEntity target;

	public MoveTowardsTargetGoal(PathfinderMob mob, double speedModifier, float within) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.within = within;
		setFlags(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		target = mob.getTarget();
		return target != null && target.isAlive() && target.distanceToSqr(mob) <= within * within;
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigation().isDone() && target.isAlive() && target.distanceToSqr(mob) <= within * within;
	}

	@Override
	public void start() {
		// Heads straight for the target's current position, unlike Minecraft, which walks to a
		// random spot found toward the target.
		mob.getNavigation().moveTo(target.getX(), target.getY(), target.getZ(), speedModifier);
	}

	@Override
	public void stop() {
		target = null;
	}
}
