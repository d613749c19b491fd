// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest living entity of a class within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * Picks a target on a one-in-ten chance per canUse call and keeps it while it is alive and within
 * follow range, with no team check or unseen-time limit as in Minecraft's TargetGoal.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	private final Mob mob;
	private final Class<T> targetType;
	private final boolean mustSee;
	private LivingEntity target;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this.mob = mob;
		this.targetType = targetType;
		this.mustSee = mustSee;
		setFlags(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean canUse() {
		if (mob.getRandom().nextInt(10) != 0)
			return false;
		double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
		target = null;
		for (T candidate : mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range, 4, range), this::canTarget))
			if (target == null || mob.distanceToSqr(candidate) < mob.distanceToSqr(target))
				target = candidate;
		return target != null;
	}

	private boolean canTarget(LivingEntity candidate) {
		return candidate != mob && candidate.isAlive() && !candidate.isSpectator() && !(candidate instanceof Player player && player.isCreative())
				&& (!mustSee || mob.getSensing().hasLineOfSight(candidate));
	}

	@Override
	public boolean canContinueToUse() {
		double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
		return mob.getTarget() == target && target.isAlive() && mob.distanceToSqr(target) <= range * range;
	}

	@Override
	public void start() {
		mob.setTarget(target);
	}

	@Override
	public void stop() {
		if (mob.getTarget() == target)
			mob.setTarget(null);
		target = null;
	}
}
