/*
 * Keeps each entity's ink in a persistent, client-synced attachment that survives death, plus a
 * fractional charger credit and in-memory refill timing. Weapons call the tryUse methods, which
 * settle any pending refill, deduct a cost and record the use tick. Entities with no inkling
 * colour bypass every cost. Refill runs from a server end-of-tick hook for players and from
 * tickInklingForm for other entities. It starts REFILL_DELAY_TICKS after the last use, and is
 * faster while a squid-form entity is on ink of its own colour.
 */
package net.mcreator.inkcraft.inktank;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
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
import net.mcreator.inkcraft.respawner.InkRespawnerContent;
import net.mcreator.inkcraft.splatcharger.ChargerStats;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Server-authoritative InkCraft ink tank.
 */
public final class InkTank {
	/** A full ink tank. */
	public static final int MAX_INK = 1000;
	/** Per-shot Splattershot cost. */
	public static final int SPLATTERSHOT_COST = 10;
	/** One-time Splat Bomb cost. */
	public static final int SPLAT_BOMB_COST = 500;
	/** Per-block Splat Roller hold cost. */
	public static final int SPLAT_ROLLER_BLOCK_COST = 5;

	/**
	 * Number of ticks after the last use before refilling begins.
	 */
	private static final int REFILL_DELAY_TICKS = 10;
	private static final int NORMAL_REFILL_PER_TICK = 2;
	/**
	 * Squid form on matching ink refills at 12 per tick, so an empty tank fills in 84 ticks
	 * instead of 500.
	 */
	private static final int OWN_INK_REFILL_PER_TICK = NORMAL_REFILL_PER_TICK * 6;

	/**
	 * Entities that never had a value start full. Syncing to clients lets the client-side reads in
	 * amount and tryConsume see the server's value.
	 */
	public static final AttachmentType<Integer> AMOUNT = AttachmentRegistry.<Integer>builder()
			.initializer(() -> MAX_INK)
			.persistent(Codec.INT)
			.copyOnDeath()
			.syncWith(ByteBufCodecs.VAR_INT, AttachmentSyncPredicate.all())
			.buildAndRegister(Identifier.parse("ink_craft:ink_tank_amount"));
	/**
	 * Part of one ink unit already paid toward charger costs. chargerCredit caps it when it is
	 * read.
	 */
	private static final AttachmentType<Double> CHARGER_CREDIT = AttachmentRegistry.<Double>builder()
			.initializer(() -> 0.0)
			.persistent(Codec.DOUBLE)
			.copyOnDeath()
			.syncWith(ByteBufCodecs.DOUBLE, AttachmentSyncPredicate.all())
			.buildAndRegister(Identifier.parse("ink_craft:charger_ink_credit"));
	/**
	 * Weak keys let removed entities be collected. This timing is not persisted, so state()
	 * rebuilds it when an entity is first seen again.
	 */
	private static final Map<LivingEntity, RefillState> REFILL_STATES = new WeakHashMap<>();
	private static boolean initialized;

	private InkTank() {
	}

	/**
	 * The flag keeps the tick hook from being registered twice, and synchronized stops two
	 * concurrent calls from both seeing it false.
	 */
	public static synchronized void init() {
		if (initialized)
			return;

		initialized = true;
		ServerTickEvents.END_SERVER_TICK.register(server -> server.getPlayerList().getPlayers().forEach(InkTank::tick));
	}

	public static boolean appliesTo(LivingEntity entity) {
		return colorOf(entity).isPresent();
	}

	public static boolean tryUseSplattershot(LivingEntity entity) {
		return tryConsume(entity, SPLATTERSHOT_COST);
	}

	public static boolean tryUseSplatRollerBlock(LivingEntity entity) {
		return tryConsume(entity, SPLAT_ROLLER_BLOCK_COST);
	}

	/** Consumes the huge one-time cost used by Splat Bombs instead of a smaller per-shot cost. */
	public static boolean tryUseSplatBomb(Player player) {
		return tryConsume(player, SPLAT_BOMB_COST);
	}

	public static int amount(LivingEntity entity) {
		// A missing attachment counts as a full tank, and stored values are clamped to 0..MAX_INK
		// when read.
		return Math.clamp(((AttachmentTarget) entity).getAttachedOrElse(AMOUNT, MAX_INK), 0, MAX_INK);
	}

	public static void transfer(LivingEntity from, LivingEntity to) {
		if (from.level().isClientSide())
			return;

		// Amount and credit are copied, and the source keeps its own values. Only the refill
		// timing moves, so a pending refill delay carries over. The credit is written after
		// setAmount, but chargerCredit reads it as 0 if the target is full.
		setAmount(to, amount(from));
		((AttachmentTarget) to).setAttached(CHARGER_CREDIT, chargerCredit(from));
		RefillState state = REFILL_STATES.remove(from);
		if (state != null)
			REFILL_STATES.put(to, state);
	}

	/** Advances the refill of an inkling-form entity's tank. */
	public static void tickInklingForm(LivingEntity entity) {
		if (appliesTo(entity))
			updateRefill(entity);
	}

	private static double chargerCredit(LivingEntity entity) {
		// The credit is clamped to 0..min(1, room left). At 999 ink it may reach 1; at 1000 it
		// reads as 0.
		return Math.clamp(((AttachmentTarget) entity).getAttachedOrElse(CHARGER_CREDIT, 0.0), 0, Math.min(1, MAX_INK - amount(entity)));
	}

	public static boolean canUseCharger(LivingEntity entity, double cost) {
		// The tiny epsilon absorbs floating-point error when amount plus credit exactly equals the
		// cost. This is a read-only check, so no pending refill is settled.
		return !appliesTo(entity) || amount(entity) + chargerCredit(entity) + 0.0000001 >= cost;
	}

	public static boolean tryUseCharger(LivingEntity entity, double cost) {
		if (!appliesTo(entity))
			return true;
		if (entity.level().isClientSide())
			return false;

		// Settles any pending refill first, so the spend is checked against the current amount.
		updateRefill(entity);
		double credit = chargerCredit(entity);
		int spend = ChargerStats.inkDebit(cost, credit);
		// A successful tryConsume also restarts the refill delay.
		if (amount(entity) < spend || !tryConsume(entity, spend))
			return false;
		((AttachmentTarget) entity).setAttached(CHARGER_CREDIT, Math.max(0, spend + credit - cost));
		return true;
	}

	public static void pauseChargerRefill(LivingEntity entity) {
		if (entity.level().isClientSide() || !appliesTo(entity))
			return;

		// Restarts the refill delay without spending ink. Setting lastUpdateTick to the same tick
		// means no refill is credited up to this point.
		RefillState refill = state(entity);
		refill.lastUseTick = entity.level().getGameTime();
		refill.lastUpdateTick = refill.lastUseTick;
	}

	private static boolean tryConsume(LivingEntity entity, int cost) {
		if (!appliesTo(entity))
			return true;
		if (entity.level().isClientSide())
			return amount(entity) >= cost;

		updateRefill(entity);
		int current = amount(entity);
		if (current < cost)
			return false;

		setAmount(entity, current - cost);
		RefillState state = state(entity);
		// The next refill counts from this tick plus REFILL_DELAY_TICKS.
		state.lastUseTick = state.lastUpdateTick = entity.level().getGameTime();
		return true;
	}

	private static void tick(ServerPlayer player) {
		if (appliesTo(player))
			updateRefill(player);
	}

	private static void updateRefill(LivingEntity entity) {
		if (entity.level().isClientSide() || !appliesTo(entity))
			return;

		long now = entity.level().getGameTime();
		RefillState state = state(entity);
		// Refill counts from the later of the last settled tick and the end of the delay. Example:
		// a use and update at 100, now 115, gives a start of 110, so 5 ticks add 10 ink at the
		// normal rate.
		long refillStart = Math.max(state.lastUpdateTick, state.lastUseTick + REFILL_DELAY_TICKS);
		long refillTicks = now - refillStart;
		// This is advanced even when nothing is added, so the same ticks are never credited twice,
		// including idle time spent at full.
		state.lastUpdateTick = now;
		if (refillTicks <= 0)
			return;

		int current = amount(entity);
		if (current >= MAX_INK)
			return;

		InklingColor color = colorOf(entity).orElse(null);
		// The rate is chosen from the entity's state now and applied to the whole elapsed span.
		int rate = color != null && isSquidForm(entity) && isOnInk(entity, color)
				? OWN_INK_REFILL_PER_TICK
				: NORMAL_REFILL_PER_TICK;
		// The product is computed in long so a large elapsed span cannot overflow before it is
		// capped at MAX_INK.
		long refilled = current + refillTicks * rate;
		setAmount(entity, (int) Math.min(MAX_INK, refilled));
	}

	private static RefillState state(LivingEntity entity) {
		return REFILL_STATES.computeIfAbsent(entity, key -> {
			long now = key.level().getGameTime();
			// A new state treats the last use as exactly one delay ago, so refill may begin at
			// once. Because lastUpdateTick is now, nothing earlier is credited.
			return new RefillState(now, now - REFILL_DELAY_TICKS);
		});
	}

	private static void setAmount(LivingEntity entity, int value) {
		int clamped = Math.clamp(value, 0, MAX_INK);
		// A full tank drops any charger credit.
		if (clamped == MAX_INK)
			((AttachmentTarget) entity).setAttached(CHARGER_CREDIT, 0.0);
		if (amount(entity) != clamped)
			((AttachmentTarget) entity).setAttached(AMOUNT, clamped);
	}

	public static Optional<InklingColor> colorOf(Entity entity) {
		// Players take their colour from InklingTransformation. Each entity type below maps to one
		// fixed colour, and any other entity has no tank.
		if (entity instanceof Player player)
			return InklingTransformation.getColor(player);
		if (entity instanceof InklingEntity)
			return Optional.of(InklingColor.ORANGE);
		if (entity instanceof OrangeSquidEntity)
			return Optional.of(InklingColor.ORANGE);
		if (entity instanceof PinkinklingEntity)
			return Optional.of(InklingColor.PINK);
		if (entity instanceof PinkSquidEntity)
			return Optional.of(InklingColor.PINK);
		if (entity instanceof BlueinklingEntity)
			return Optional.of(InklingColor.BLUE);
		if (entity instanceof BlueSquidEntity)
			return Optional.of(InklingColor.BLUE);
		if (entity instanceof YellowinklingEntity)
			return Optional.of(InklingColor.YELLOW);
		if (entity instanceof YellowSquidEntity)
			return Optional.of(InklingColor.YELLOW);
		if (entity instanceof GreeninklingEntity)
			return Optional.of(InklingColor.GREEN);
		if (entity instanceof GreenSquidEntity)
			return Optional.of(InklingColor.GREEN);
		if (entity instanceof PurpleinklingEntity)
			return Optional.of(InklingColor.PURPLE);
		if (entity instanceof PurpleSquidEntity)
			return Optional.of(InklingColor.PURPLE);
		if (entity instanceof CyaninklingEntity)
			return Optional.of(InklingColor.CYAN);
		if (entity instanceof CyanSquidEntity)
			return Optional.of(InklingColor.CYAN);
		if (entity instanceof RedinklingEntity)
			return Optional.of(InklingColor.RED);
		if (entity instanceof RedSquidEntity)
			return Optional.of(InklingColor.RED);
		return Optional.empty();
	}

	private static boolean isSquidForm(LivingEntity entity) {
		// Crouching counts as squid form for players, and the squid entity types always count.
		if (entity instanceof Player player)
			return player.isCrouching();
		return entity instanceof OrangeSquidEntity
				|| entity instanceof PinkSquidEntity
				|| entity instanceof BlueSquidEntity
				|| entity instanceof YellowSquidEntity
				|| entity instanceof GreenSquidEntity
				|| entity instanceof PurpleSquidEntity
				|| entity instanceof CyanSquidEntity
				|| entity instanceof RedSquidEntity;
	}

	private static boolean isOnInk(LivingEntity entity, InklingColor color) {
		BlockPos feet = entity.blockPosition();
		// Matching ink counts if it fills the entity's own block or the block just beneath it.
		return isInk(entity.level().getBlockState(feet), color) || isInk(entity.level().getBlockState(feet.below()), color);
	}

	private static boolean isInk(BlockState state, InklingColor color) {
		return state.is(fullInk(color)) || state.is(inkPile(color)) || InkRespawnerContent.isMatchingInk(state, color);
	}

	private static Block fullInk(InklingColor color) {
		// The switch has no default, so adding a colour without a matching block here fails to
		// compile.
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

	private static Block inkPile(InklingColor color) {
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

	/**
	 * lastUseTick is the tick of the last ink spend or charger pause, and lastUpdateTick is the
	 * last tick refill was settled.
	 */
	private static final class RefillState {
		private long lastUpdateTick;
		private long lastUseTick;

		private RefillState(long lastUpdateTick, long lastUseTick) {
			this.lastUpdateTick = lastUpdateTick;
			this.lastUseTick = lastUseTick;
		}
	}
}
