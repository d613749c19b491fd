/*
 * Drives an inkling-faction mob in combat: it keeps or finds an enemy within attackRadius, closes
 * to range, shoots, throws splat bombs and now and then dashes to a new spot behind a burst of
 * ground ink. canUse both checks and retargets, and canContinueToUse calls it, so the target is
 * rechecked every tick. tick runs each tick and counts down three timers: selfInkCooldown starts a
 * reposition, bombCooldown allows a throw and attackTime spaces shots, which also need ink from
 * InkTank. stop clears the state of one fight but leaves the cooldowns, so they carry into the
 * next fight.
 */
package net.mcreator.inkcraft.entity.ai;

import java.util.EnumSet;
import java.util.Optional;

import net.mcreator.inkcraft.entity.BlueSquidEntity;
import net.mcreator.inkcraft.entity.BlueinklingEntity;
import net.mcreator.inkcraft.entity.CyanSquidEntity;
import net.mcreator.inkcraft.entity.CyaninklingEntity;
import net.mcreator.inkcraft.entity.GreenSquidEntity;
import net.mcreator.inkcraft.entity.GreeninklingEntity;
import net.mcreator.inkcraft.entity.InklingEntity;
import net.mcreator.inkcraft.entity.OrangeSquidEntity;
import net.mcreator.inkcraft.entity.PinkSquidEntity;
import net.mcreator.inkcraft.entity.PinkinklingEntity;
import net.mcreator.inkcraft.entity.PurpleSquidEntity;
import net.mcreator.inkcraft.entity.PurpleinklingEntity;
import net.mcreator.inkcraft.entity.RedSquidEntity;
import net.mcreator.inkcraft.entity.RedinklingEntity;
import net.mcreator.inkcraft.entity.YellowSquidEntity;
import net.mcreator.inkcraft.entity.YellowinklingEntity;
import net.mcreator.inkcraft.inktank.InkTank;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public final class InklingRangedAttackGoal extends Goal {
	private final Mob mob;
	private final RangedAttackMob shooter;
	private final InklingColor faction;
	private final double speedModifier;
	private final int attackInterval;
	private final float attackRadius;
	private final float attackRadiusSqr;
	private LivingEntity target;
	/**
	 * Below or at zero means a shot may fire; -1 is the idle value.
	 */
	private int attackTime = -1;
	/**
	 * Ticks of unbroken line of sight; drops to 0 as soon as sight is lost.
	 */
	private int seeTime;
	private int selfInkCooldown;
	private int bombCooldown;
	/**
	 * Ticks left to keep heading to repositionTarget, capping a dash at 40 ticks.
	 */
	private int repositionTicks;
	private Vec3 repositionTarget;

	public InklingRangedAttackGoal(Mob mob, RangedAttackMob shooter, InklingColor faction, double speedModifier, int attackInterval, float attackRadius) {
		this.mob = mob;
		this.shooter = shooter;
		this.faction = faction;
		this.speedModifier = speedModifier;
		this.attackInterval = 2;
		this.attackRadius = attackRadius;
		this.attackRadiusSqr = attackRadius * attackRadius;
		// Claiming MOVE, LOOK and TARGET keeps other goals using these flags from running at the
		// same time.
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.TARGET));
	}

	@Override
	public void start() {
		// Cooldowns are only seeded when spent, so restarting the goal does not reset them;
		// nextInt(61) gives 0 to 60, so the first dash comes after 40 to 100 ticks.
		if (selfInkCooldown <= 0) {
			selfInkCooldown = 40 + mob.getRandom().nextInt(61);
		}
		if (bombCooldown <= 0) {
			bombCooldown = 80 + mob.getRandom().nextInt(61);
		}
	}

	@Override
	public boolean canUse() {
		LivingEntity current = mob.getTarget();
		// A still-valid target is kept; otherwise the search result, possibly null, is written
		// back, which clears a target that is no longer valid.
		if (!isValidEnemy(current)) {
			current = findNearestEnemy();
			mob.setTarget(current);
		}

		target = current;
		return target != null;
	}

	@Override
	public boolean canContinueToUse() {
		return canUse();
	}

	@Override
	public void stop() {
		target = null;
		seeTime = 0;
		attackTime = -1;
		repositionTicks = 0;
		repositionTarget = null;
		mob.getNavigation().stop();
	}

	@Override
	public boolean requiresUpdateEveryTick() {
		return true;
	}

	@Override
	public void tick() {
		if (target == null || !isValidEnemy(target)) {
			return;
		}

		double distanceSqr = mob.distanceToSqr(target);
		boolean canSee = mob.getSensing().hasLineOfSight(target);
		seeTime = canSee ? seeTime + 1 : 0;
		if (selfInkCooldown > 0) {
			selfInkCooldown--;
		}
		if (bombCooldown > 0) {
			bombCooldown--;
		}
		// An ongoing dash is advanced first; when the self-ink timer runs out a new dash may
		// start, and the timer resets to 100 to 180 ticks whether or not a destination was found.
		boolean repositioning = tickReposition();
		if (selfInkCooldown <= 0) {
			if (beginInkReposition(distanceSqr)) {
				repositioning = true;
			}
			selfInkCooldown = 100 + mob.getRandom().nextInt(81);
		}
		if (!repositioning) {
			// Holds still while in range and in sight, otherwise chases; skipped during a dash so
			// that move is not overridden.
			if (distanceSqr <= attackRadiusSqr && seeTime > 0) {
				mob.getNavigation().stop();
			} else {
				mob.getNavigation().moveTo(target, speedModifier);
			}
		}
		mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
		if (attackTime > 0) {
			attackTime--;
		}
		boolean threwBomb = false;
		// Bombs need sight and a distance from 3 blocks (9 squared) up to the attack radius;
		// afterwards the shot timer is raised to at least 4 so no shot follows at once.
		if (bombCooldown <= 0 && canSee && distanceSqr >= 9.0D && distanceSqr <= attackRadiusSqr) {
			InklingCombatActions.throwBomb(mob, faction, target);
			bombCooldown = 160 + mob.getRandom().nextInt(121);
			attackTime = Math.max(attackTime, 4);
			threwBomb = true;
		}

		if (!threwBomb && attackTime <= 0 && canSee && distanceSqr <= attackRadiusSqr) {
			// Example: with radius 15 and a target 6 blocks off, the factor is 0.4; it is clamped
			// to 0.1 through 1.0.
			float distanceFactor = (float) Math.sqrt(distanceSqr) / attackRadius;
			if (InkTank.tryUseSplattershot(mob)) {
				shooter.performRangedAttack(target, Mth.clamp(distanceFactor, 0.1F, 1.0F));
			}
			// The shot timer resets even when the ink tank refused, so the shot is retried after
			// the interval instead of every tick.
			attackTime = attackInterval;
		}
	}

	private boolean beginInkReposition(double targetDistanceSqr) {
		if (!(mob instanceof PathfinderMob pathfinder)) {
			return false;
		}

		Vec3 destination;
		// Under 6 blocks (36 squared) it moves away from the target, over 12 blocks (144) it moves
		// towards it within a 90 degree spread, otherwise to a random spot; each search reaches 6
		// blocks across and 2 up or down.
		if (targetDistanceSqr < 36.0D) {
			destination = DefaultRandomPos.getPosAway(pathfinder, 6, 2, target.position());
		} else if (targetDistanceSqr > 144.0D) {
			destination = DefaultRandomPos.getPosTowards(pathfinder, 6, 2, target.position(), Math.PI / 2);
		} else {
			destination = DefaultRandomPos.getPos(pathfinder, 6, 2);
		}

		// No position was found; nothing is fired or moved.
		if (destination == null) {
			return false;
		}

		InklingCombatActions.fireRepositionBurst(mob, faction, destination);
		repositionTarget = destination;
		repositionTicks = 40;
		// Dashes run at 1.35 times the normal speed.
		mob.getNavigation().moveTo(destination.x, destination.y, destination.z, speedModifier * 1.35D);
		return true;
	}

	private boolean tickReposition() {
		if (repositionTarget == null || repositionTicks <= 0) {
			return false;
		}

		// Within 1.5 blocks (2.25 squared) counts as arrived and ends the dash early.
		if (mob.position().distanceToSqr(repositionTarget) <= 2.25D) {
			repositionTarget = null;
			repositionTicks = 0;
			return false;
		}

		repositionTicks--;
		// The move is re-issued each tick so the path stays on the dash target.
		mob.getNavigation().moveTo(repositionTarget.x, repositionTarget.y, repositionTarget.z, speedModifier * 1.35D);
		return true;
	}

	private LivingEntity findNearestEnemy() {
		// Whoever last hurt the mob wins if still valid, before any scan.
		LivingEntity attacker = mob.getLastHurtByMob();
		if (isValidEnemy(attacker)) {
			return attacker;
		}

		LivingEntity nearest = null;
		// Starting the best distance at the radius squared with a strict less-than keeps results
		// inside the radius; on equal distances the first one found stays.
		double nearestDistanceSqr = attackRadiusSqr;
		for (var entity : mob.level().getEntities(mob, mob.getBoundingBox().inflate(attackRadius), candidate -> candidate instanceof LivingEntity)) {
			LivingEntity candidate = (LivingEntity) entity;
			if (!isValidEnemy(candidate)) {
				continue;
			}

			double distanceSqr = mob.distanceToSqr(candidate);
			if (distanceSqr < nearestDistanceSqr) {
				nearest = candidate;
				nearestDistanceSqr = distanceSqr;
			}
		}
		return nearest;
	}

	private boolean isValidEnemy(LivingEntity candidate) {
		// Cheap checks come first so out-of-range or dead entities skip the faction lookup.
		if (candidate == null || candidate == mob || !candidate.isAlive() || candidate.isSpectator()) {
			return false;
		}

		if (mob.distanceToSqr(candidate) > attackRadiusSqr) {
			return false;
		}

		Optional<InklingColor> candidateFaction = mobFaction(candidate);
		// Faction mobs are enemies only when their colour differs from this goal's faction.
		if (candidateFaction.isPresent()) {
			return candidateFaction.get() != faction;
		}

		if (candidate instanceof Player player) {
			// Creative and spectator players are never targeted.
			if (player.isCreative() || player.isSpectator()) {
				return false;
			}
			// A player with no inkling colour counts as an enemy; a coloured player is one only if
			// the colour differs.
			return InklingTransformation.getColor(player).map(color -> color != faction).orElse(true);
		}

		// Any other entity is an enemy only if it is the one that last hurt this mob.
		return candidate == mob.getLastHurtByMob();
	}

	// The base inkling entity belongs to the orange faction.
	private static Optional<InklingColor> mobFaction(Entity entity) {
		if (entity instanceof InklingEntity || entity instanceof OrangeSquidEntity) {
			return Optional.of(InklingColor.ORANGE);
		}
		if (entity instanceof PinkinklingEntity || entity instanceof PinkSquidEntity) {
			return Optional.of(InklingColor.PINK);
		}
		if (entity instanceof BlueinklingEntity || entity instanceof BlueSquidEntity) {
			return Optional.of(InklingColor.BLUE);
		}
		if (entity instanceof YellowinklingEntity || entity instanceof YellowSquidEntity) {
			return Optional.of(InklingColor.YELLOW);
		}
		if (entity instanceof GreeninklingEntity || entity instanceof GreenSquidEntity) {
			return Optional.of(InklingColor.GREEN);
		}
		if (entity instanceof PurpleinklingEntity || entity instanceof PurpleSquidEntity) {
			return Optional.of(InklingColor.PURPLE);
		}
		if (entity instanceof CyaninklingEntity || entity instanceof CyanSquidEntity) {
			return Optional.of(InklingColor.CYAN);
		}
		if (entity instanceof RedinklingEntity || entity instanceof RedSquidEntity) {
			return Optional.of(InklingColor.RED);
		}
		return Optional.empty();
	}
}
