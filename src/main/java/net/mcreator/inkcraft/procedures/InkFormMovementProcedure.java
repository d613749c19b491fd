/*
 * Runs for an entity on the server and swaps team-coloured inklings and squids into each other,
 * based on the ink beneath them. execute ignores client-side and dead entities and passes every
 * living entity to InkTank.tickInklingForm. It then maps the concrete class to a Team and routes
 * it to handleInkling or handleSquid. Both handlers look up the team's full ink block and pile,
 * test the ground with isOnInk, and on a change of form create the counterpart mob and hand both
 * to replaceMob.
 */
package net.mcreator.inkcraft.procedures;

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
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.init.InkCraftModEntities;
import net.mcreator.inkcraft.inktank.InkTank;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class InkFormMovementProcedure {

	/**
	 * One shared modifier with a fixed id, so hasModifier and removeModifier can find it later.
	 * ADD_MULTIPLIED_BASE with 0.4 adds 40% of the base value: with no other modifiers, a base of
	 * 0.25 gains 0.1 and ends at 0.35.
	 */
	private static final AttributeModifier OWN_INK_SPEED =
			new AttributeModifier(Identifier.fromNamespaceAndPath("ink_craft", "own_ink_speed"), 0.4,
					AttributeModifier.Operation.ADD_MULTIPLIED_BASE);

	/**
	 * Selects each colour's blocks and counterpart mob; the plain InklingEntity and
	 * OrangeSquidEntity both map to ORANGE.
	 */
	private enum Team {
		ORANGE, PINK, BLUE, YELLOW, GREEN, PURPLE, CYAN, RED
	}

	public static void execute(Entity entity) {
		if (!(entity.level() instanceof ServerLevel serverLevel) || !entity.isAlive())
			return;

		// InkTank.tickInklingForm runs for any living entity, even one that matches none of the
		// sixteen classes tested below.
		if (entity instanceof LivingEntity living) {
			InkTank.tickInklingForm(living);
		}

		// Inkling classes are tested before squid classes, and an entity of any other type leaves
		// with no change. Each cast to Mob throws if a listed class is not a Mob.
		if (entity instanceof InklingEntity) {
			handleInkling((Mob) entity, serverLevel, Team.ORANGE);
		} else if (entity instanceof PinkinklingEntity) {
			handleInkling((Mob) entity, serverLevel, Team.PINK);
		} else if (entity instanceof BlueinklingEntity) {
			handleInkling((Mob) entity, serverLevel, Team.BLUE);
		} else if (entity instanceof YellowinklingEntity) {
			handleInkling((Mob) entity, serverLevel, Team.YELLOW);
		} else if (entity instanceof GreeninklingEntity) {
			handleInkling((Mob) entity, serverLevel, Team.GREEN);
		} else if (entity instanceof PurpleinklingEntity) {
			handleInkling((Mob) entity, serverLevel, Team.PURPLE);
		} else if (entity instanceof CyaninklingEntity) {
			handleInkling((Mob) entity, serverLevel, Team.CYAN);
		} else if (entity instanceof RedinklingEntity) {
			handleInkling((Mob) entity, serverLevel, Team.RED);
		} else if (entity instanceof OrangeSquidEntity) {
			handleSquid((Mob) entity, serverLevel, Team.ORANGE);
		} else if (entity instanceof PinkSquidEntity) {
			handleSquid((Mob) entity, serverLevel, Team.PINK);
		} else if (entity instanceof BlueSquidEntity) {
			handleSquid((Mob) entity, serverLevel, Team.BLUE);
		} else if (entity instanceof YellowSquidEntity) {
			handleSquid((Mob) entity, serverLevel, Team.YELLOW);
		} else if (entity instanceof GreenSquidEntity) {
			handleSquid((Mob) entity, serverLevel, Team.GREEN);
		} else if (entity instanceof PurpleSquidEntity) {
			handleSquid((Mob) entity, serverLevel, Team.PURPLE);
		} else if (entity instanceof CyanSquidEntity) {
			handleSquid((Mob) entity, serverLevel, Team.CYAN);
		} else if (entity instanceof RedSquidEntity) {
			handleSquid((Mob) entity, serverLevel, Team.RED);
		}

	}

	/**
	 * Only inklings get the speed boost, and it is recomputed on every call, so stepping off own
	 * ink removes it at once. Ink of another team counts as no ink.
	 */
	private static void handleInkling(Mob inkling, ServerLevel serverLevel, Team team) {
		boolean onOwnInk = isOnInk(inkling, fullInk(team), inkPile(team));

		setInkSpeedBoost(inkling, onOwnInk);

		// A moving inkling on its own ink turns into a squid, checked every 10 ticks
		if (onOwnInk && !inkling.getNavigation().isDone()) {
			// "Moving" means the navigation still has a path to follow. At tick 20 the inkling
			// converts; at ticks 21 to 29 the method returns before creating anything.
			if (inkling.tickCount % 10 != 0)
				return;
			// The switch over Team is exhaustive, so it needs no default. create may return null,
			// in which case the inkling simply stays as it is this time.
			Mob squid = switch (team) {
			case ORANGE -> InkCraftModEntities.ORANGE_SQUID.create(serverLevel, EntitySpawnReason.EVENT);
			case PINK -> InkCraftModEntities.PINK_SQUID.create(serverLevel, EntitySpawnReason.EVENT);
			case BLUE -> InkCraftModEntities.BLUE_SQUID.create(serverLevel, EntitySpawnReason.EVENT);
			case YELLOW -> InkCraftModEntities.YELLOW_SQUID.create(serverLevel, EntitySpawnReason.EVENT);
			case GREEN -> InkCraftModEntities.GREEN_SQUID.create(serverLevel, EntitySpawnReason.EVENT);
			case PURPLE -> InkCraftModEntities.PURPLE_SQUID.create(serverLevel, EntitySpawnReason.EVENT);
			case CYAN -> InkCraftModEntities.CYAN_SQUID.create(serverLevel, EntitySpawnReason.EVENT);
			case RED -> InkCraftModEntities.RED_SQUID.create(serverLevel, EntitySpawnReason.EVENT);
			};
			if (squid != null)
				replaceMob(inkling, squid, serverLevel);
		}
	}

	/**
	 * Squids have no tick throttle and no speed modifier here. The first call that finds no
	 * own-team ink turns the squid back into an inkling, whether or not it is moving.
	 */
	private static void handleSquid(Mob squid, ServerLevel serverLevel, Team team) {
		if (isOnInk(squid, fullInk(team), inkPile(team)))
			return;
		Mob inkling = switch (team) {
		case ORANGE -> InkCraftModEntities.INKLING.create(serverLevel, EntitySpawnReason.EVENT);
		case PINK -> InkCraftModEntities.PINKINKLING.create(serverLevel, EntitySpawnReason.EVENT);
		case BLUE -> InkCraftModEntities.BLUEINKLING.create(serverLevel, EntitySpawnReason.EVENT);
		case YELLOW -> InkCraftModEntities.YELLOWINKLING.create(serverLevel, EntitySpawnReason.EVENT);
		case GREEN -> InkCraftModEntities.GREENINKLING.create(serverLevel, EntitySpawnReason.EVENT);
		case PURPLE -> InkCraftModEntities.PURPLEINKLING.create(serverLevel, EntitySpawnReason.EVENT);
		case CYAN -> InkCraftModEntities.CYANINKLING.create(serverLevel, EntitySpawnReason.EVENT);
		case RED -> InkCraftModEntities.REDINKLING.create(serverLevel, EntitySpawnReason.EVENT);
		};
		if (inkling != null)
			replaceMob(squid, inkling, serverLevel);
	}

	private static net.minecraft.world.level.block.Block fullInk(Team team) {
		return switch (team) {
		case ORANGE -> InkCraftModBlocks.INK_BLOCK;
		case PINK -> InkCraftModBlocks.PINK_INK_BLOCK;
		case BLUE -> InkCraftModBlocks.BLUE_INK_BLOCK;
		case YELLOW -> InkCraftModBlocks.YELLOW_INK_BLOCK;
		case GREEN -> InkCraftModBlocks.GREEN_INK_BLOCK;
		case PURPLE -> InkCraftModBlocks.PURPLE_INK_BLOCK;
		case CYAN -> InkCraftModBlocks.CYAN_INK_BLOCK;
		case RED -> InkCraftModBlocks.RED_INK_BLOCK;
		};
	}

	private static net.minecraft.world.level.block.Block inkPile(Team team) {
		return switch (team) {
		case ORANGE -> InkCraftModBlocks.INK_PILE;
		case PINK -> InkCraftModBlocks.PINK_INK_PILE;
		case BLUE -> InkCraftModBlocks.BLUE_INK_PILE;
		case YELLOW -> InkCraftModBlocks.YELLOW_INK_PILE;
		case GREEN -> InkCraftModBlocks.GREEN_INK_PILE;
		case PURPLE -> InkCraftModBlocks.PURPLE_INK_PILE;
		case CYAN -> InkCraftModBlocks.CYAN_INK_PILE;
		case RED -> InkCraftModBlocks.RED_INK_PILE;
		};
	}

	/**
	 * Checks both the block at the feet and the one below, so a pile occupying the feet block and
	 * a full block underfoot both count. For example, standing on a block at y 64 puts the feet at
	 * y 65, and the match comes through below().
	 */
	private static boolean isOnInk(Entity entity, net.minecraft.world.level.block.Block fullInk,
			net.minecraft.world.level.block.Block inkPile) {
		BlockPos feet = entity.blockPosition();
		net.minecraft.world.level.block.state.BlockState feetState = entity.level().getBlockState(feet);
		net.minecraft.world.level.block.state.BlockState belowState = entity.level().getBlockState(feet.below());
		return feetState.is(fullInk) || feetState.is(inkPile) || belowState.is(fullInk) || belowState.is(inkPile);
	}

	/**
	 * Adding is guarded by hasModifier so the same id is never applied twice. Removing an absent
	 * modifier leaves speed unchanged. Entities without a movement speed attribute are skipped.
	 */
	private static void setInkSpeedBoost(LivingEntity entity, boolean enabled) {
		AttributeInstance speed = entity.getAttribute(Attributes.MOVEMENT_SPEED);
		if (speed == null)
			return;
		if (enabled) {
			if (!speed.hasModifier(OWN_INK_SPEED.id()))
				speed.addTransientModifier(OWN_INK_SPEED);
		} else {
			speed.removeModifier(OWN_INK_SPEED.id());
		}
	}

	/**
	 * Position, rotations and motion are copied so the new mob appears where the old one was.
	 * Health is clamped to the new maximum: 18 health into a mob with a maximum of 10 gives 10.
	 * InkTank.transfer runs before the spawn, and the old mob is discarded last.
	 */
	private static void replaceMob(Mob oldMob, Mob newMob, ServerLevel serverLevel) {
		newMob.setPos(oldMob.getX(), oldMob.getY(), oldMob.getZ());
		newMob.setYRot(oldMob.getYRot());
		newMob.setXRot(oldMob.getXRot());
		newMob.setYHeadRot(oldMob.getYHeadRot());
		newMob.setHealth(Math.min(newMob.getMaxHealth(), oldMob.getHealth()));
		newMob.setDeltaMovement(oldMob.getDeltaMovement());
		if (oldMob.hasCustomName()) {
			newMob.setCustomName(oldMob.getCustomName());
			newMob.setCustomNameVisible(oldMob.isCustomNameVisible());
		}
		// A dead target is dropped rather than carried over.
		var target = oldMob.getTarget();
		if (target != null && target.isAlive())
			newMob.setTarget(target);
		InkTank.transfer(oldMob, newMob);
		serverLevel.addFreshEntity(newMob);
		oldMob.discard();
	}
}
