/*
 * A brush item that stamps a fan of ink on a short tap and paints a trail while held and moved
 * forward. use() checks the ink tank, stores a per-player UseState and starts the use. onUseTick
 * switches to rolling after the hold threshold, adds a speed modifier, and on the server paints
 * and damages along the blocks swept since the last tick, knocking the player back when a living
 * entity is ahead. releaseUsing drops the state and the speed, and stamps only if rolling never
 * started. Each painted block draws ink through InkTank, and a pass stops at the first block the
 * tank cannot pay for.
 */
package net.mcreator.inkcraft.octobrush;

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

public final class OctobrushItem extends Item {
	/**
	 * Remaining use ticks count down from this value, so elapsed ticks are this minus the
	 * remaining count.
	 */
	private static final int USE_DURATION_TICKS = 72000;
	/**
	 * Releasing before this many ticks counts as a tap (stamp); from this tick on the use counts
	 * as rolling.
	 */
	private static final int HOLD_THRESHOLD_TICKS = 6;
	private static final int RECOIL_COOLDOWN_TICKS = 8;
	/**
	 * Set directly as horizontal velocity opposite the facing direction, not added to the current
	 * motion.
	 */
	private static final double RECOIL_DISTANCE = 2.6D;
	private static final float TAP_ATTACK_DAMAGE = 5.0F;
	private static final float HELD_ATTACK_DAMAGE = 3.0F;
	private static final Identifier OCTOBRUSH_SPEED_ID = Identifier.parse("ink_craft:octobrush_held_speed");
	/**
	 * Only checked to adjust the octobrush bonus; this item never adds these two modifiers.
	 */
	private static final Identifier INKLING_INK_SPEED_ID = Identifier.parse("ink_craft:transformed_inkling_ink_speed");
	private static final Identifier SQUID_INK_SPEED_ID = Identifier.parse("ink_craft:transformed_squid_ink_speed");
	/**
	 * Added with ADD_MULTIPLIED_BASE, so 1.1 adds 110% of base movement speed; with the inkling
	 * modifier present it is lowered by 0.5 to 0.6.
	 */
	private static final double OCTOBRUSH_SPEED_BONUS = 1.1D;
	private static final double INKLING_INK_SPEED_BONUS = 0.5D;
	/**
	 * Each pair is {sideways, forward} from the block under the player, with sideways toward the
	 * clockwise side; {0, 4} is four blocks straight ahead.
	 */
	private static final int[][] STAMP_FULL = {
		{0, 4},
		{-2, 3}, {2, 3},
		{-1, 2}, {1, 2}
	};
	/**
	 * Pile spots for the stamp, filled only after every full-block spot succeeds.
	 */
	private static final int[][] STAMP_PILES = {
		{-2, 4}, {2, 4},
		{-3, 3}, {-1, 3}, {1, 3}, {3, 3},
		{-2, 2}, {0, 2}, {2, 2},
		{-1, 1}, {1, 1}
	};

	private final InklingColor color;
	/**
	 * Weak keys let a player who leaves be dropped from the map; the map is shared by every player
	 * using this item instance.
	 */
	private final Map<Player, UseState> useStates = Collections.synchronizedMap(new WeakHashMap<>());
	/**
	 * Bonus last applied per player, so applySpeed can skip redundant attribute changes.
	 */
	private final Map<Player, Double> appliedSpeedBonuses = Collections.synchronizedMap(new WeakHashMap<>());

	public OctobrushItem(Item.Properties properties, InklingColor color) {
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
		// Refuses to start when the tank applies to this player and holds less than one block's
		// cost.
		if (InkTank.appliesTo(player) && InkTank.amount(player) < InkTank.SPLAT_ROLLER_BLOCK_COST) {
			return InteractionResult.FAIL;
		}
		// Clears speed left over from a previous use, which resets to tap mode.
		removeSpeed(player);
		this.useStates.put(player, new UseState(trailCenter(player)));
		player.startUsingItem(hand);
		if (!level.isClientSide()) {
			player.awardStat(Stats.ITEM_USED.get(this));
		}
		return InteractionResult.CONSUME;
	}

	@Override
	public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
		if (!(entity instanceof Player player)) {
			return;
		}
		// Creates state if none was stored by use(), so ticking still has a start position.
		UseState state = this.useStates.computeIfAbsent(player, key -> new UseState(trailCenter(player)));
		// Example: remaining 71994 gives 72000 - 71994 = 6 used ticks, which reaches the threshold
		// and starts rolling.
		int usedTicks = USE_DURATION_TICKS - remainingUseDuration;
		if (usedTicks < HOLD_THRESHOLD_TICKS) {
			return;
		}
		// Marks the use as rolling so releaseUsing will not also stamp.
		state.rolling = true;
		applySpeed(player);
		// Speed is applied on both sides; painting, damage and recoil happen only on the server.
		if (!(level instanceof ServerLevel serverLevel) || !(player instanceof ServerPlayer serverPlayer)) {
			return;
		}
		// Ends the use once the tank can no longer pay for a block.
		if (InkTank.appliesTo(serverPlayer) && InkTank.amount(serverPlayer) < InkTank.SPLAT_ROLLER_BLOCK_COST) {
			removeSpeed(serverPlayer);
			serverPlayer.stopUsingItem();
			return;
		}
		BlockPos current = trailCenter(serverPlayer);
		BlockPos previous = state.lastCenter;
		// The center is updated every tick even without forward input, so the next painted sweep
		// starts from the last tick only.
		state.lastCenter = current;
		if (previous == null) {
			return;
		}
		// Painting and recoil need the client's forward key; standing still or backing up while
		// holding paints nothing.
		if (serverPlayer.getLastClientInput().forward()) {
			applyRecoilIfNeeded(serverLevel, serverPlayer, state);
			paintSweptTrail(serverLevel, serverPlayer, previous, current);
		}
	}

	@Override
	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int remainingUseDuration) {
		if (!(entity instanceof Player player)) {
			return false;
		}
		UseState state = this.useStates.remove(player);
		removeSpeed(player);
		int usedTicks = USE_DURATION_TICKS - remainingUseDuration;
		// Without stored state, elapsed time alone decides whether the use counts as rolling.
		boolean rolled = state != null ? state.rolling : usedTicks >= HOLD_THRESHOLD_TICKS;
		if (!rolled && level instanceof ServerLevel serverLevel && player instanceof ServerPlayer serverPlayer) {
			paintStamp(serverLevel, serverPlayer);
		}
		return false;
	}

	private void paintStamp(ServerLevel level, ServerPlayer player) {
		Direction forward = player.getDirection();
		Direction side = forward.getClockWise();
		BlockPos origin = surfaceBelowPlayer(player);
		// Damage happens before painting, so targets are hit even if the tank runs out partway
		// through the stamp.
		attackStamp(level, player, forward, side, origin);
		for (int[] offset : STAMP_FULL) {
			BlockPos target = origin.relative(forward, offset[1]).relative(side, offset[0]);
			// Stops at the first block the tank cannot pay for; piles and the sound come only if
			// all full blocks succeed.
			if (!paintFullTarget(level, player, target)) {
				return;
			}
		}
		for (int[] offset : STAMP_PILES) {
			BlockPos target = origin.relative(forward, offset[1]).relative(side, offset[0]);
			if (!paintPileTarget(level, player, target)) {
				return;
			}
		}
		level.playSound(null, player.getX(), player.getY(), player.getZ(), InkCraftModSounds.SHOOT, SoundSource.PLAYERS, 0.9F, 0.84F);
	}

	private void attackStamp(ServerLevel level, ServerPlayer player, Direction forward, Direction side, BlockPos origin) {
		// A set so an entity standing in several stamp cells is damaged once.
		Set<LivingEntity> targets = new HashSet<>();
		collectAttackTargets(level, player, forward, side, origin, STAMP_FULL, targets);
		collectAttackTargets(level, player, forward, side, origin, STAMP_PILES, targets);
		for (LivingEntity target : targets) {
			target.hurtServer(level, player.damageSources().playerAttack(player), TAP_ATTACK_DAMAGE);
		}
	}

	private static void collectAttackTargets(ServerLevel level, ServerPlayer player, Direction forward, Direction side,
			BlockPos origin, int[][] offsets, Set<LivingEntity> targets) {
		for (int[] offset : offsets) {
			BlockPos ground = origin.relative(forward, offset[1]).relative(side, offset[0]);
			// Column one block wide, from 1.0 to 3.5 above the ground block, covering entities
			// standing on that block.
			AABB hitBox = new AABB(ground.getX(), ground.getY() + 1.0D, ground.getZ(),
					ground.getX() + 1.0D, ground.getY() + 3.5D, ground.getZ() + 1.0D);
			targets.addAll(level.getEntitiesOfClass(LivingEntity.class, hitBox,
					target -> target != player && target.isAlive()));
		}
	}

	private void paintSweptTrail(ServerLevel level, ServerPlayer player, BlockPos start, BlockPos end) {
		int deltaX = end.getX() - start.getX();
		int deltaY = end.getY() - start.getY();
		int deltaZ = end.getZ() - start.getZ();
		// Chebyshev length of the move, giving one step per block. Example: (0,64,0) to (3,64,1)
		// gives 3 steps: (1,64,0), (2,64,1), (3,64,1) after (0,64,0).
		int steps = Math.max(Math.abs(deltaX), Math.max(Math.abs(deltaY), Math.abs(deltaZ)));
		// Too far apart to interpolate; only the end position is painted.
		if (steps > 12) {
			start = end;
			steps = 0;
			deltaX = 0;
			deltaY = 0;
			deltaZ = 0;
		}
		// All swept cells are gathered first so each entity is hurt once per tick with
		// HELD_ATTACK_DAMAGE.
		Set<LivingEntity> targets = new HashSet<>();
		for (int i = 0; i <= steps; i++) {
			double progress = steps == 0 ? 1.0D : (double)i / steps;
			BlockPos target = new BlockPos(
					start.getX() + (int)Math.round(deltaX * progress),
					start.getY() + (int)Math.round(deltaY * progress),
					start.getZ() + (int)Math.round(deltaZ * progress));
			collectAttackTargetsAt(level, player, target, targets);
		}
		for (LivingEntity target : targets) {
			target.hurtServer(level, player.damageSources().playerAttack(player), HELD_ATTACK_DAMAGE);
		}
		// Recomputes the same interpolated positions to paint them after damage is dealt.
		for (int i = 0; i <= steps; i++) {
			double progress = steps == 0 ? 1.0D : (double)i / steps;
			BlockPos target = new BlockPos(
					start.getX() + (int)Math.round(deltaX * progress),
					start.getY() + (int)Math.round(deltaY * progress),
					start.getZ() + (int)Math.round(deltaZ * progress));
			if (!paintFullTarget(level, player, target)) {
				return;
			}
		}
	}

	private static void collectAttackTargetsAt(ServerLevel level, ServerPlayer player, BlockPos ground,
			Set<LivingEntity> targets) {
		AABB hitBox = new AABB(ground.getX(), ground.getY() + 1.0D, ground.getZ(),
				ground.getX() + 1.0D, ground.getY() + 3.5D, ground.getZ() + 1.0D);
		targets.addAll(level.getEntitiesOfClass(LivingEntity.class, hitBox,
				target -> target != player && target.isAlive()));
	}

	private static void applyRecoilIfNeeded(ServerLevel level, ServerPlayer player, UseState state) {
		if (!hasEntityAhead(level, player)) {
			return;
		}
		long now = level.getGameTime();
		// lastRecoilTick starts at -8, so the first check passes once the game time is 0 or more;
		// later recoils need 8 ticks between them.
		if (now - state.lastRecoilTick < RECOIL_COOLDOWN_TICKS) {
			return;
		}
		Direction forward = player.getDirection();
		// Keeps upward motion but sets at least 0.05 so the knockback lifts slightly.
		double vertical = Math.max(0.05D, player.getDeltaMovement().y);
		player.setDeltaMovement(
				-forward.getStepX() * RECOIL_DISTANCE,
				vertical,
				-forward.getStepZ() * RECOIL_DISTANCE);
		player.setSprinting(false);
		// Flags the player so the new velocity is sent to the client.
		player.hurtMarked = true;
		state.lastRecoilTick = now;
	}

	private static boolean hasEntityAhead(Level level, Player player) {
		Direction forward = player.getDirection();
		double probeX = forward.getStepX() * 1.5D;
		double probeZ = forward.getStepZ() * 1.5D;
		// Player box grown by 0.3 and stretched 1.5 blocks in the facing direction.
		AABB entityProbe = player.getBoundingBox().inflate(0.3D).expandTowards(probeX, 0.0D, probeZ);
		return !level.getEntitiesOfClass(LivingEntity.class, entityProbe,
				target -> target != player && target.isAlive()).isEmpty();
	}

	/**
	 * Returns false only when the tank payment fails, after stopping the use; skipped or protected
	 * blocks return true so the pass continues.
	 */
	private boolean paintFullTarget(ServerLevel level, ServerPlayer player, BlockPos requestedTarget) {
		Block inkBlock = fullInk();
		Block inkPile = inkPile();
		BlockPos target = requestedTarget;
		BlockState currentState = level.getBlockState(target);
		BlockPos pilePos = null;
		BlockState pileState = Blocks.AIR.defaultBlockState();
		// A pile at the target means the solid block below is the surface; otherwise a pile
		// resting on the target is tracked for clearing or recoloring.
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
		// A pile is removed when its surface gets ink or already has this color; a pile of another
		// color on a surface that cannot be painted is recolored instead.
		boolean clearPile = pilePos != null && (paintSurface || surfaceAlreadyMatches);
		boolean recolorPileOnly = pilePos != null && !clearPile && !pileState.is(inkPile);
		if (!paintSurface && !clearPile && !recolorPileOnly) {
			return true;
		}
		// One payment covers the surface and any pile change together.
		if (!InkTank.tryUseSplatRollerBlock(player)) {
			removeSpeed(player);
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
		spawnInkParticles(level, target);
		return true;
	}

	/**
	 * Places a pile of this color on top of a support block, or on the block under an existing
	 * pile; returns false only when the tank cannot pay.
	 */
	private boolean paintPileTarget(ServerLevel level, ServerPlayer player, BlockPos requestedSupport) {
		BlockPos support = requestedSupport;
		BlockState requestedState = level.getBlockState(requestedSupport);
		BlockPos pilePos;
		if (InkPileBehavior.isInkPile(requestedState)) {
			pilePos = requestedSupport;
			support = requestedSupport.below();
		} else {
			pilePos = requestedSupport.above();
		}
		BlockState supportState = level.getBlockState(support);
		BlockState pileState = level.getBlockState(pilePos);
		// Unsuitable supports are skipped without cost and without ending the stamp.
		if (InkPaintProtection.isProtected(supportState)
				|| supportState.isAir()
				|| supportState.hasBlockEntity()
				|| !supportState.getFluidState().isEmpty()
				|| supportState.getDestroySpeed(level, support) < 0.0F) {
			return true;
		}
		if (!InkPaintProtection.canPlacePile(level, pilePos)) {
			return true;
		}
		Block inkPile = inkPile();
		// A matching pile is already there, so no ink is spent.
		if (pileState.is(inkPile)) {
			return true;
		}
		if (!InkTank.tryUseSplatRollerBlock(player)) {
			return false;
		}
		InkRestoration.paint(level, pilePos, inkPile.defaultBlockState());
		spawnInkParticles(level, support);
		return true;
	}

	private void applySpeed(Player player) {
		AttributeInstance movementSpeed = player.getAttribute(Attributes.MOVEMENT_SPEED);
		if (movementSpeed == null) {
			return;
		}
		// No bonus while the squid modifier is present, a reduced bonus with the inkling modifier,
		// and the full bonus otherwise.
		double wantedBonus = movementSpeed.hasModifier(SQUID_INK_SPEED_ID) ? 0.0D
				: movementSpeed.hasModifier(INKLING_INK_SPEED_ID) ? OCTOBRUSH_SPEED_BONUS - INKLING_INK_SPEED_BONUS
				: OCTOBRUSH_SPEED_BONUS;
		Double appliedBonus = this.appliedSpeedBonuses.get(player);
		// Skips work when the recorded bonus matches and the modifier is present exactly when the
		// bonus is positive.
		if (appliedBonus != null && Double.compare(appliedBonus, wantedBonus) == 0
				&& movementSpeed.hasModifier(OCTOBRUSH_SPEED_ID) == wantedBonus > 0.0D) {
			return;
		}
		if (movementSpeed.hasModifier(OCTOBRUSH_SPEED_ID)) {
			movementSpeed.removeModifier(OCTOBRUSH_SPEED_ID);
		}
		if (wantedBonus > 0.0D) {
			movementSpeed.addTransientModifier(new AttributeModifier(OCTOBRUSH_SPEED_ID, wantedBonus,
					AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
		}
		// Records 0 too, so the squid case is not recomputed every tick.
		this.appliedSpeedBonuses.put(player, wantedBonus);
	}

	private void removeSpeed(Player player) {
		// Forgets the recorded bonus first so the next applySpeed always re-applies.
		this.appliedSpeedBonuses.remove(player);
		AttributeInstance movementSpeed = player.getAttribute(Attributes.MOVEMENT_SPEED);
		if (movementSpeed != null && movementSpeed.hasModifier(OCTOBRUSH_SPEED_ID)) {
			movementSpeed.removeModifier(OCTOBRUSH_SPEED_ID);
		}
	}

	private void spawnInkParticles(ServerLevel level, BlockPos target) {
		// Four dust particles just above the block top, spread 0.36 horizontally in this item's
		// color.
		level.sendParticles(new DustParticleOptions(this.color.textColor(), 1.0F),
				target.getX() + 0.5D, target.getY() + 1.05D, target.getZ() + 0.5D,
				4, 0.36D, 0.08D, 0.36D, 0.02D);
	}

	private static BlockPos trailCenter(Player player) {
		// One block ahead, in the facing direction, of the block the player stands on.
		return surfaceBelowPlayer(player).relative(player.getDirection());
	}

	private static BlockPos surfaceBelowPlayer(Player player) {
		// Sampling 0.1 below the feet picks the block being stood on rather than the air block the
		// feet are in.
		return BlockPos.containing(player.getX(), player.getY() - 0.1D, player.getZ());
	}

	private static boolean canPaint(ServerLevel level, BlockPos target, BlockState state, Block inkBlock) {
		// Rejects protected blocks, blocks already this color, air, block entities, fluids and
		// unbreakable blocks (negative destroy speed).
		return !InkPaintProtection.isProtected(state)
				&& !state.is(inkBlock)
				&& !state.isAir()
				&& !state.hasBlockEntity()
				&& state.getFluidState().isEmpty()
				&& state.getDestroySpeed(level, target) >= 0.0F;
	}

	private Block fullInk() {
		// Each color maps to its own full ink block, and inkPile() maps it to the matching pile.
		return switch (this.color) {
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
		return switch (this.color) {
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
	 * Per-player data for one use: the last trail center, whether the hold threshold was reached,
	 * and the game time of the last recoil.
	 */
	private static final class UseState {
		private BlockPos lastCenter;
		private boolean rolling;
		/**
		 * Starts one cooldown in the past so the first recoil is not delayed.
		 */
		private long lastRecoilTick = -RECOIL_COOLDOWN_TICKS;

		private UseState(BlockPos lastCenter) {
			this.lastCenter = lastCenter;
		}
	}
}
