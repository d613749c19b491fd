/*
 * A roller weapon that inks the ground in its color and hurts living entities in front of the
 * player while its use is held. use() checks the ink tank, starts the use, then hurts and paints a
 * four-block row two blocks ahead. Each use tick ramps a movement speed modifier on both sides; on
 * the server, while forward input is held, it may push the player back from an entity just ahead,
 * then hurts and paints a 3x3 strip swept from the last roller center to the current one.
 * Per-player state lives in three synchronized weak maps, cleared on release or when ink runs out
 * mid-paint.
 */
package net.mcreator.inkcraft.splatroller;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.init.InkCraftModSounds;
import net.mcreator.inkcraft.ink.InkPaintProtection;
import net.mcreator.inkcraft.ink.InkPileBehavior;
import net.mcreator.inkcraft.ink.InkRestoration;
import net.mcreator.inkcraft.inktank.InkTank;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public final class SplatRollerItem extends Item {
	/**
	 * Large enough that the use lasts until release; onUseTick subtracts the remaining duration
	 * from it to get held ticks.
	 */
	private static final int USE_DURATION_TICKS = 72000;
	private static final int SPEED_RAMP_TICKS = 40;
	/**
	 * Recoil can happen at most once per this many game ticks.
	 */
	private static final int RECOIL_COOLDOWN_TICKS = 8;
	/**
	 * Used as a velocity per horizontal axis, not as a measured distance.
	 */
	private static final double RECOIL_DISTANCE = 2.6D;
	/**
	 * ADD_MULTIPLIED_BASE amount, so at full ramp the roller adds 110% of base movement speed.
	 */
	private static final double MAX_ROLL_SPEED_BONUS = 1.10D;
	private static final double INKLING_INK_SPEED_BONUS = 0.50D;
	private static final Identifier ROLL_SPEED_ID = Identifier.parse("ink_craft:splat_roller_held_speed");
	/**
	 * The two ink speed IDs are only checked for; their bonus is subtracted so the roller bonus
	 * does not stack on top of them.
	 */
	private static final Identifier INKLING_INK_SPEED_ID = Identifier.parse("ink_craft:transformed_inkling_ink_speed");
	private static final Identifier SQUID_INK_SPEED_ID = Identifier.parse("ink_craft:transformed_squid_ink_speed");
	private static final float SWING_ATTACK_DAMAGE = 5.0F;
	private static final float HELD_ATTACK_DAMAGE = 3.0F;
	/**
	 * Lateral offsets along the clockwise side, giving a row from one block counterclockwise to
	 * two blocks clockwise. The center comes first, since painting stops at the first block the
	 * tank cannot pay for.
	 */
	private static final int[] SWING_OFFSETS = {0, -1, 1, 2};

	private final InklingColor color;
	/**
	 * Roller center seen on the previous tick; a missing entry means the next tick sweeps nothing
	 * and only records a center.
	 */
	private final Map<Player, BlockPos> lastRollCenters = Collections.synchronizedMap(new WeakHashMap<>());
	/**
	 * Last bonus applied per player, so the modifier is not rebuilt on every tick.
	 */
	private final Map<Player, Double> appliedSpeedBonuses = Collections.synchronizedMap(new WeakHashMap<>());
	/**
	 * Game time of each player's last recoil, used for the cooldown.
	 */
	private final Map<Player, Long> lastRecoilTicks = Collections.synchronizedMap(new WeakHashMap<>());

	public SplatRollerItem(Item.Properties properties, InklingColor color) {
		super(properties);
		this.color = color;
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return USE_DURATION_TICKS;
	}

	@Override
	public ItemUseAnimation getUseAnimation(ItemStack stack) {
		return ItemUseAnimation.BRUSH;
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		// Refuses to start when the tank applies to the player and holds less than one block's
		// cost.
		if (InkTank.appliesTo(player) && InkTank.amount(player) < InkTank.SPLAT_ROLLER_BLOCK_COST) {
			return InteractionResult.FAIL;
		}

		// Clears speed and recoil state from any earlier use so the ramp and cooldown start fresh.
		removeRollSpeed(player);
		lastRecoilTicks.remove(player);
		player.startUsingItem(hand);
		if (level instanceof ServerLevel serverLevel && player instanceof ServerPlayer serverPlayer) {
			// Seeds the previous center so the first held tick sweeps from here.
			lastRollCenters.put(player, rollerCenter(player));
			// Damage comes before paint, so the row is hit even if ink runs out during painting.
			attackRow(serverLevel, serverPlayer, 2, SWING_OFFSETS);
			paintRow(serverLevel, serverPlayer, 2, SWING_OFFSETS);
			serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(), InkCraftModSounds.SHOOT,
				SoundSource.PLAYERS, 0.90F, 0.72F);
			player.awardStat(Stats.ITEM_USED.get(this));
		}
		return InteractionResult.CONSUME;
	}

	/**
	 * Each block of the row gets a box from one to 3.5 blocks above the ground block's bottom;
	 * collecting into a set means an entity spanning two boxes is hurt once.
	 */
	private void attackRow(ServerLevel level, ServerPlayer player, int forwardDistance, int[] lateralOffsets) {
		Direction forward = player.getDirection();
		Direction side = forward.getClockWise();
		BlockPos rowCenter = surfaceBelowPlayer(player).relative(forward, forwardDistance);
		Set<LivingEntity> targets = new HashSet<>();

		for (int lateralOffset : lateralOffsets) {
			BlockPos ground = rowCenter.relative(side, lateralOffset);
			AABB hitBox = new AABB(
				ground.getX(), ground.getY() + 1.0D, ground.getZ(),
				ground.getX() + 1.0D, ground.getY() + 3.5D, ground.getZ() + 1.0D
			);

			targets.addAll(level.getEntitiesOfClass(LivingEntity.class, hitBox,
				candidate -> candidate != player && candidate.isAlive()));
		}

		for (LivingEntity target : targets) {
			target.hurtServer(level, player.damageSources().playerAttack(player), SWING_ATTACK_DAMAGE);
		}

	}

	@Override
	public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
		if (!(entity instanceof Player player)) {
			return;
		}

		// Remaining duration counts down from USE_DURATION_TICKS, so this grows by one each tick
		// of the use.
		int heldTicks = USE_DURATION_TICKS - remainingUseDuration;
		// Applied on client and server alike, before the side check.
		applyRollSpeed(player, heldTicks);

		if (!(level instanceof ServerLevel serverLevel) || !(player instanceof ServerPlayer serverPlayer)) {
			return;
		}
		// Stops the use once the tank can no longer pay for a single block.
		if (InkTank.appliesTo(serverPlayer) && InkTank.amount(serverPlayer) < InkTank.SPLAT_ROLLER_BLOCK_COST) {
			removeRollSpeed(serverPlayer);
			serverPlayer.stopUsingItem();
			return;
		}

		BlockPos current = rollerCenter(serverPlayer);
		// put returns the old center and stores the new one, so the next tick starts where this
		// one ends even when nothing is painted below.
		BlockPos previous = lastRollCenters.put(serverPlayer, current);
		if (previous == null || !serverPlayer.getLastClientInput().forward()) {
			return;
		}

		// Recoil runs before painting, on ticks where forward input is held.
		applyRecoilIfNeeded(serverLevel, serverPlayer);
		paintSweptPath(serverLevel, serverPlayer, previous, current);
	}

	@Override
	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int remainingUseDuration) {
		if (entity instanceof Player player) {
			lastRollCenters.remove(player);
			lastRecoilTicks.remove(player);
			removeRollSpeed(player);
		}
		// Returns false in every case.
		return false;
	}

	private void applyRollSpeed(Player player, int heldTicks) {
		AttributeInstance movementSpeed = player.getAttribute(Attributes.MOVEMENT_SPEED);
		if (movementSpeed == null) {
			return;
		}

		// Example: 20 held ticks gives progress 0.5 and a target of 0.55; with the inkling ink
		// modifier present the wanted bonus is 0.55 minus 0.50, or 0.05; with the squid modifier
		// it is 5.0, so wanted is 0 and no roller modifier is kept.
		double progress = Math.clamp(heldTicks / (double) SPEED_RAMP_TICKS, 0.0D, 1.0D);
		double targetBonus = MAX_ROLL_SPEED_BONUS * progress;
		double existingInkBonus = movementSpeed.hasModifier(SQUID_INK_SPEED_ID) ? 5.0D
			: movementSpeed.hasModifier(INKLING_INK_SPEED_ID) ? INKLING_INK_SPEED_BONUS : 0.0D;
		double wantedBonus = Math.max(0.0D, targetBonus - existingInkBonus);
		Double appliedBonus = appliedSpeedBonuses.get(player);
		// Skips only when the stored bonus matches and the modifier's presence agrees with whether
		// a bonus is wanted, so a modifier removed elsewhere is re-added.
		if (appliedBonus != null && Double.compare(appliedBonus, wantedBonus) == 0 && movementSpeed.hasModifier(ROLL_SPEED_ID) == wantedBonus > 0.0D) {
			return;
		}
		// Removed before adding, because a modifier with the same ID cannot be added twice.
		if (movementSpeed.hasModifier(ROLL_SPEED_ID)) {
			movementSpeed.removeModifier(ROLL_SPEED_ID);
		}
		if (wantedBonus > 0.0D) {
			movementSpeed.addTransientModifier(new AttributeModifier(ROLL_SPEED_ID, wantedBonus,
				AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
		}
		appliedSpeedBonuses.put(player, wantedBonus);
	}

	private void removeRollSpeed(Player player) {
		appliedSpeedBonuses.remove(player);
		AttributeInstance movementSpeed = player.getAttribute(Attributes.MOVEMENT_SPEED);
		if (movementSpeed != null && movementSpeed.hasModifier(ROLL_SPEED_ID)) {
			movementSpeed.removeModifier(ROLL_SPEED_ID);
		}
	}

	private void applyRecoilIfNeeded(ServerLevel level, ServerPlayer player) {
		if (!hasEntityAhead(level, player)) {
			return;
		}

		long now = level.getGameTime();
		// Defaulting to minus the cooldown lets the first recoil pass at any game time of zero or
		// more; after a recoil at tick 100 the next can come at tick 108.
		long lastRecoil = lastRecoilTicks.getOrDefault(player, (long) -RECOIL_COOLDOWN_TICKS);
		if (now - lastRecoil < RECOIL_COOLDOWN_TICKS) {
			return;
		}

		Direction forward = player.getDirection();
		// Keeps upward velocity but at least 0.05, so the push also lifts slightly.
		double vertical = Math.max(0.05D, player.getDeltaMovement().y);
		player.setDeltaMovement(-forward.getStepX() * RECOIL_DISTANCE, vertical, -forward.getStepZ() * RECOIL_DISTANCE);
		player.setSprinting(false);
		// Marks the velocity change to be sent to the client, which would otherwise not see the
		// push.
		player.hurtMarked = true;
		lastRecoilTicks.put(player, now);
	}

	private static boolean hasEntityAhead(Level level, Player player) {
		Direction forward = player.getDirection();
		double probeX = forward.getStepX() * 1.5D;
		double probeZ = forward.getStepZ() * 1.5D;
		// The player's box, grown by 0.3 on every side and stretched 1.5 blocks toward the facing
		// direction.
		AABB entityProbe = player.getBoundingBox().inflate(0.30D).expandTowards(probeX, 0.0D, probeZ);
		return !level.getEntitiesOfClass(LivingEntity.class, entityProbe,
			target -> target != player && target.isAlive()).isEmpty();
	}

	private void paintRow(ServerLevel level, ServerPlayer player, int forwardDistance, int[] lateralOffsets) {
		Direction forward = player.getDirection();
		Direction side = forward.getClockWise();
		BlockPos rowCenter = surfaceBelowPlayer(player).relative(forward, forwardDistance);

		for (int lateralOffset : lateralOffsets) {
			if (!paintTarget(level, player, rowCenter.relative(side, lateralOffset))) {
				// A false result means ink ran out and the use was stopped, so the rest of the row
				// is skipped.
				return;
			}
		}
	}

	private void paintSweptPath(ServerLevel level, ServerPlayer player, BlockPos start, BlockPos end) {
		int deltaX = end.getX() - start.getX();
		int deltaY = end.getY() - start.getY();
		int deltaZ = end.getZ() - start.getZ();
		// Steps is the largest axis difference. Example: from (0,64,0) to (3,64,1) gives three
		// steps; rounding x and z at progress 0, 1/3, 2/3 and 1 yields centers (0,0), (1,0), (2,1)
		// and (3,1).
		int steps = Math.max(Math.abs(deltaX), Math.max(Math.abs(deltaY), Math.abs(deltaZ)));
		// Large jumps (e.g. teleports) only paint at the new position.
		if (steps > 8) {
			// Collapses the sweep to the single end position.
			start = end;
			steps = 0;
			deltaX = 0;
			deltaY = 0;
			deltaZ = 0;
		}

		Set<LivingEntity> targets = new HashSet<>();
		for (int step = 0; step <= steps; step++) {
			double progress = steps == 0 ? 1.0D : step / (double) steps;
			BlockPos center = new BlockPos(
				start.getX() + (int) Math.round(deltaX * progress),
				start.getY() + (int) Math.round(deltaY * progress),
				start.getZ() + (int) Math.round(deltaZ * progress)
			);

			for (int offsetX = -1; offsetX <= 1; offsetX += 1) {
				for (int offsetZ = -1; offsetZ <= 1; offsetZ += 1) {
					BlockPos ground = center.offset(offsetX, 0, offsetZ);
					AABB hitBox = new AABB(
						ground.getX(), ground.getY() + 1.0D, ground.getZ(),
						ground.getX() + 1.0D, ground.getY() + 3.5D, ground.getZ() + 1.0D
					);
					targets.addAll(level.getEntitiesOfClass(LivingEntity.class, hitBox,
						candidate -> candidate != player && candidate.isAlive()));
				}
			}
		}
		// All entities are gathered across the whole sweep first, so an entity under several
		// overlapping 3x3 areas is hurt once per tick.
		for (LivingEntity target : targets) {
			target.hurtServer(level, player.damageSources().playerAttack(player), HELD_ATTACK_DAMAGE);
		}

		// The same centers are recomputed for painting, which stops at the first block the tank
		// cannot pay for.
		for (int step = 0; step <= steps; step++) {
			double progress = steps == 0 ? 1.0D : step / (double) steps;
			BlockPos center = new BlockPos(
				start.getX() + (int) Math.round(deltaX * progress),
				start.getY() + (int) Math.round(deltaY * progress),
				start.getZ() + (int) Math.round(deltaZ * progress)
			);

			for (int offsetX = -1; offsetX <= 1; offsetX += 1) {
				for (int offsetZ = -1; offsetZ <= 1; offsetZ += 1) {
					if (!paintTarget(level, player, center.offset(offsetX, 0, offsetZ))) {
						return;
					}
				}
			}
		}
	}

	/**
	 * Returns false only when ink could not be spent; any skipped block returns true so the caller
	 * moves on.
	 */
	private boolean paintTarget(ServerLevel level, ServerPlayer player, BlockPos target) {
		Block inkBlock = fullInk();
		Block inkPile = inkPile();
		BlockState currentState = level.getBlockState(target);
		BlockPos pilePos = null;
		BlockState pileState = Blocks.AIR.defaultBlockState();
		// A pile at the target means the surface to paint is the block under it; otherwise a pile
		// resting on the target is tracked instead.
		if (InkPileBehavior.isInkPile(currentState)) {
			pilePos = target;
			pileState = currentState;
			target = target.below();
			currentState = level.getBlockState(target);
		} else {
			BlockPos above = target.above();
			BlockState aboveState = level.getBlockState(above);
			if (InkPileBehavior.isInkPile(aboveState)) {
				pilePos = above;
				pileState = aboveState;
			}
		}

		if (InkPaintProtection.isProtected(currentState)) {
			return true;
		}
		boolean paintSurface = canPaint(level, target, currentState, inkBlock);
		boolean surfaceAlreadyMatches = currentState.is(inkBlock);
		// A pile is removed when its surface gets painted or is already this color; on a surface
		// left unpainted, a pile of another color is turned into this color's pile.
		boolean clearPile = pilePos != null && (paintSurface || surfaceAlreadyMatches);
		boolean recolorPileOnly = pilePos != null && !clearPile && !pileState.is(inkPile);
		// Nothing to change costs no ink.
		if (!paintSurface && !clearPile && !recolorPileOnly) {
			return true;
		}

		if (!InkTank.tryUseSplatRollerBlock(player)) {
			// Running dry ends the use and drops the roll center and speed bonus.
			lastRollCenters.remove(player);
			removeRollSpeed(player);
			player.stopUsingItem();
			return false;
		}

		if (paintSurface) {
			InkRestoration.paint(level, target, inkBlock.defaultBlockState());
		}
		if (clearPile) {
			level.setBlock(pilePos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
		} else if (recolorPileOnly) {
			InkRestoration.paint(level, pilePos, inkPile.defaultBlockState());
		}
		// Four dust particles in this item's color just above the painted block's top.
		level.sendParticles(new DustParticleOptions(color.textColor(), 1.0F), target.getX() + 0.5D,
			target.getY() + 1.05D, target.getZ() + 0.5D, 4, 0.36D, 0.08D, 0.36D, 0.02D);
		return true;
	}

	private static BlockPos rollerCenter(Player player) {
		// One block ahead, in the facing direction, of the block under the player's feet.
		return surfaceBelowPlayer(player).relative(player.getDirection());
	}

	private static BlockPos surfaceBelowPlayer(Player player) {
		// Checks 0.1 below the feet, so a player standing at Y 64.0 resolves to the block at Y 63.
		return BlockPos.containing(player.getX(), player.getY() - 0.1D, player.getZ());
	}

	private static boolean canPaint(ServerLevel level, BlockPos target, BlockState state, Block inkBlock) {
		if (InkPaintProtection.isProtected(state)) {
			return false;
		}
		// Blocks already of this ink, air, block entities and blocks holding fluid are never
		// painted.
		if (state.is(inkBlock) || state.isAir() || state.hasBlockEntity() || !state.getFluidState().isEmpty()) {
			return false;
		}

		// A negative destroy speed marks an unbreakable block, which is left unpainted.
		return state.getDestroySpeed(level, target) >= 0.0F;
	}

	private Block fullInk() {
		// The switch covers every InklingColor; ORANGE maps to the unprefixed ink block.
		return switch (color) {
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

	private Block inkPile() {
		// Same color mapping as fullInk(), for the thin pile blocks.
		return switch (color) {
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
}
