/*
 * Server-side rules for players who turn into inklings: each player has a saved, synced color and
 * body model, chosen through packets while holding the transformer item. A per-tick pass reacts to
 * the ink the player stands on. init registers the packets, a damage hook and an end-of-tick
 * handler, and must run before any of this works. Each tick, every online player's squid form,
 * wall climbing, speed modifiers, enemy-ink damage and own-ink healing are updated. These use
 * three maps keyed by player UUID, which are pruned of players who have gone offline.
 */
package net.mcreator.inkcraft.transformation;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.inkcraft.entity.BlueInkEntity;
import net.mcreator.inkcraft.entity.CyanInkEntity;
import net.mcreator.inkcraft.entity.GreenInkEntity;
import net.mcreator.inkcraft.entity.OrangeinkEntity;
import net.mcreator.inkcraft.entity.PinkInkEntity;
import net.mcreator.inkcraft.entity.PurpleInkEntity;
import net.mcreator.inkcraft.entity.RedInkEntity;
import net.mcreator.inkcraft.entity.YellowInkEntity;
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.init.InkCraftModItems;
import net.mcreator.inkcraft.init.InkCraftModSounds;
import net.mcreator.inkcraft.respawner.InkRespawnerContent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class InklingTransformation {
	public static final String HUMAN = "human";
	public static final String MODEL_M = "m";
	public static final String MODEL_F = "f";

	/**
	 * Per-player color id, or HUMAN when not transformed. It is saved, kept through death and
	 * synced to every client, with ids limited to 16 characters on the wire.
	 */
	public static final AttachmentType<String> COLOR = AttachmentRegistry.<String>builder()
			.initializer(() -> HUMAN)
			.persistent(Codec.STRING)
			.copyOnDeath()
			.syncWith(ByteBufCodecs.stringUtf8(16), AttachmentSyncPredicate.all())
			.buildAndRegister(Identifier.parse("ink_craft:inkling_color"));

	/**
	 * Body model, "m" or "f"; the one-character sync limit is enough for both allowed values.
	 */
	public static final AttachmentType<String> MODEL = AttachmentRegistry.<String>builder()
			.initializer(() -> MODEL_M)
			.persistent(Codec.STRING)
			.copyOnDeath()
			.syncWith(ByteBufCodecs.stringUtf8(1), AttachmentSyncPredicate.all())
			.buildAndRegister(Identifier.parse("ink_craft:inkling_model"));

	/**
	 * ADD_MULTIPLIED_BASE adds amount times base speed. With a base of 0.1, own ink gives 0.15,
	 * squid form on own ink gives 0.6 and enemy ink gives 0.05.
	 */
	private static final AttributeModifier INKLING_INK_SPEED = new AttributeModifier(
			Identifier.parse("ink_craft:transformed_inkling_ink_speed"),
			0.5D,
			AttributeModifier.Operation.ADD_MULTIPLIED_BASE);

	private static final AttributeModifier SQUID_INK_SPEED = new AttributeModifier(
			Identifier.parse("ink_craft:transformed_squid_ink_speed"),
			5.0D,
			AttributeModifier.Operation.ADD_MULTIPLIED_BASE);

	private static final AttributeModifier ENEMY_INK_SLOWDOWN = new AttributeModifier(
			Identifier.parse("ink_craft:transformed_enemy_ink_slowdown"),
			-0.5D,
			AttributeModifier.Operation.ADD_MULTIPLIED_BASE);

	/**
	 * Minimum upward velocity, in blocks per tick, while a squid climbs a wall of its own ink.
	 * Slower or downward motion is raised to this value; faster upward motion is kept.
	 */
	private static final double SQUID_WALL_SWIM_SPEED = 0.3D;

	/**
	 * Holds an entry only while the player stands in enemy ink, holding that color and the
	 * countdown to the next damage tick.
	 */
	private static final Map<UUID, EnemyInkContactState> ACTIVE_ENEMY_INK = new HashMap<>();
	/**
	 * Ticks counted towards the next heal; an entry exists only while the player is on own ink and
	 * below max health.
	 */
	private static final Map<UUID, Integer> OWN_INK_HEAL_TICKS = new HashMap<>();
	/**
	 * Squid form as seen on each player's previous tick, used to detect form changes.
	 */
	private static final Map<UUID, Boolean> SQUID_FORM_STATES = new HashMap<>();
	/**
	 * Makes repeated init calls do nothing, so handlers are never registered twice; synchronized
	 * makes the check and set one step.
	 */
	private static boolean initialized;

	private InklingTransformation() {}

	public static synchronized void init() {
		if (initialized) return;
		initialized = true;

		// The two selection packets are registered client to server, and the overlay and contact
		// packets server to client.
		PayloadTypeRegistry.serverboundPlay().register(SelectInklingColorPayload.TYPE, SelectInklingColorPayload.CODEC);
		PayloadTypeRegistry.serverboundPlay().register(SelectInklingModelPayload.TYPE, SelectInklingModelPayload.CODEC);
		PayloadTypeRegistry.clientboundPlay().register(InkHitOverlayPayload.TYPE, InkHitOverlayPayload.CODEC);
		PayloadTypeRegistry.clientboundPlay().register(EnemyInkContactPayload.TYPE, EnemyInkContactPayload.CODEC);
		// The packet does not change anything by itself. Each selection is queued as a server
		// task, and applySelection and applyModelSelection then check the held item and the
		// requested value.
		ServerPlayNetworking.registerGlobalReceiver(SelectInklingColorPayload.TYPE,
				(payload, context) -> context.server().execute(() -> applySelection(context.player(), payload.color())));
		ServerPlayNetworking.registerGlobalReceiver(SelectInklingModelPayload.TYPE,
				(payload, context) -> context.server().execute(() -> applyModelSelection(context.player(), payload.model())));

		// Only hits that did damage and came directly from an ink projectile send the overlay;
		// fully blocked or zero-damage hits send nothing.
		ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamageTaken, damageTaken, blocked) -> {
			if (entity instanceof ServerPlayer player && damageTaken > 0.0F)
				inkProjectileColor(source.getDirectEntity()).ifPresent(color -> applyInkHit(player, color));
		});

		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// Runs at the end of every server tick, so the 20-tick counters below count server
			// ticks.
			server.getPlayerList().getPlayers().forEach(InklingTransformation::updateInkMovement);
			// Drop tracked state of players that are no longer online
			ACTIVE_ENEMY_INK.keySet().removeIf(playerId -> server.getPlayerList().getPlayer(playerId) == null);
			OWN_INK_HEAL_TICKS.keySet().removeIf(playerId -> server.getPlayerList().getPlayer(playerId) == null);
			SQUID_FORM_STATES.keySet().removeIf(playerId -> server.getPlayerList().getPlayer(playerId) == null);
		});
	}

	/**
	 * Empty means human form: HUMAN, and any stored id that is not a color, map to no color.
	 */
	public static Optional<InklingColor> getColor(Entity entity) {
		String id = ((AttachmentTarget) entity).getAttachedOrElse(COLOR, HUMAN);
		return InklingColor.fromId(id);
	}

	/**
	 * Any value other than "f" falls back to "m", including a missing or malformed attachment.
	 */
	public static String getModel(Entity entity) {
		String model = ((AttachmentTarget) entity).getAttachedOrElse(MODEL, MODEL_M);
		return MODEL_F.equals(model) ? MODEL_F : MODEL_M;
	}

	public static boolean isMale(Entity entity) {
		return MODEL_M.equals(getModel(entity));
	}

	/**
	 * Squid form is never stored; it is derived on every call from being transformed and crouching
	 * right now.
	 */
	public static boolean isSquidForm(Entity entity) {
		return getColor(entity).isPresent() && entity.isCrouching();
	}

	/**
	 * Requires the transformer in either hand, and a requested id that is a known color or HUMAN.
	 * Choosing a color also gives the matching splattershot. Either way, the player sees an
	 * overlay message naming the new color in its text color, or saying they are human again.
	 */
	private static void applySelection(ServerPlayer player, String requestedColor) {
		if (!isHoldingTransformer(player))
			return;

		Optional<InklingColor> color = InklingColor.fromId(requestedColor);
		if (!HUMAN.equals(requestedColor) && color.isEmpty())
			return;

		((AttachmentTarget) player).setAttached(COLOR, requestedColor);
		color.ifPresent(value -> giveMatchingSplattershot(player, value));
		Component result = color.map(value -> Component.translatable("ink_craft.message.became_inkling",
				Component.translatable(value.translationKey()).withColor(value.textColor())))
				.orElseGet(() -> Component.translatable("ink_craft.message.returned_human"));
		player.sendOverlayMessage(result);
	}

	/**
	 * Same held-item rule as color selection; any model other than "m" or "f" is ignored.
	 */
	private static void applyModelSelection(ServerPlayer player, String requestedModel) {
		if (!isHoldingTransformer(player))
			return;
		if (!MODEL_M.equals(requestedModel) && !MODEL_F.equals(requestedModel))
			return;
		((AttachmentTarget) player).setAttached(MODEL, requestedModel);
	}

	private static boolean isHoldingTransformer(ServerPlayer player) {
		return player.getMainHandItem().is(InkCraftModItems.INKLING_TRANSFORMER)
				|| player.getOffhandItem().is(InkCraftModItems.INKLING_TRANSFORMER);
	}

	/**
	 * Gives nothing if the inventory already contains that splattershot. If the inventory is full,
	 * the stack is dropped at the player instead.
	 */
	private static void giveMatchingSplattershot(ServerPlayer player, InklingColor color) {
		Item splattershot = switch (color) {
			case ORANGE -> InkCraftModItems.SPLATTERSHOT;
			case PINK -> InkCraftModItems.SPLATTERSHOTPINK;
			case BLUE -> InkCraftModItems.SPLATTERSHOTBLUE;
			case YELLOW -> InkCraftModItems.SPLATTERSHOTYELLOW;
			case GREEN -> InkCraftModItems.SPLATTERSHOTGREEN;
			case PURPLE -> InkCraftModItems.SPLATTERSHOTPURPLE;
			case CYAN -> InkCraftModItems.SPLATTERSHOTCYAN;
			case RED -> InkCraftModItems.SPLATTERSHOTRED;
		};

		ItemStack weapon = new ItemStack(splattershot);
		if (player.getInventory().contains(weapon))
			return;

		if (!player.getInventory().add(weapon))
			player.drop(weapon, false);
	}

	/**
	 * Order matters. The form change and wall climbing are handled first. Squid form then cancels
	 * any item in use. Finally, the ink at the player's feet decides contact damage, healing and
	 * speed.
	 */
	private static void updateInkMovement(ServerPlayer player) {
		Optional<InklingColor> selectedColor = getColor(player);
		boolean squidForm = isSquidForm(player);
		updateTransformationSound(player, squidForm);
		updateSquidWallSwimming(player);
		if (squidForm && player.isUsingItem()) player.stopUsingItem();
		Optional<InklingColor> surfaceInk = inkColorAt(player);
		// A human has no selected color, so it is never on own ink and never in enemy ink. Enemy
		// ink is any ink color other than the selected one.
		boolean onOwnInk = selectedColor.isPresent() && selectedColor.equals(surfaceInk);
		Optional<InklingColor> enemyInk = selectedColor.isPresent()
				? surfaceInk.filter(color -> color != selectedColor.get()) : Optional.empty();
		updateEnemyInkContact(player, enemyInk);
		updateOwnInkHealing(player, onOwnInk);

		AttributeInstance movementSpeed = player.getAttribute(Attributes.MOVEMENT_SPEED);
		// Without a movement speed attribute, contact damage and healing still ran above, but
		// speed is left alone.
		if (movementSpeed == null)
			return;

		// Enemy ink overrides everything: both boosts are removed and only the slowdown is kept.
		if (enemyInk.isPresent()) {
			removeModifier(movementSpeed, INKLING_INK_SPEED);
			removeModifier(movementSpeed, SQUID_INK_SPEED);
			if (!movementSpeed.hasModifier(ENEMY_INK_SLOWDOWN.id()))
				movementSpeed.addTransientModifier(ENEMY_INK_SLOWDOWN);
			return;
		}

		removeModifier(movementSpeed, ENEMY_INK_SLOWDOWN);
		// Off any ink, no modifier remains, since the slowdown was already removed just above.
		if (!onOwnInk) {
			removeModifier(movementSpeed, INKLING_INK_SPEED);
			removeModifier(movementSpeed, SQUID_INK_SPEED);
			return;
		}

		// Crouching picks the squid boost; otherwise the inkling boost applies. The other boost is
		// removed first so they never stack, for example 0.6 crouched versus 0.15 standing at base
		// 0.1.
		AttributeModifier wanted = player.isCrouching() ? SQUID_INK_SPEED : INKLING_INK_SPEED;
		AttributeModifier unwanted = player.isCrouching() ? INKLING_INK_SPEED : SQUID_INK_SPEED;
		removeModifier(movementSpeed, unwanted);
		if (!movementSpeed.hasModifier(wanted.id()))
			movementSpeed.addTransientModifier(wanted);
	}

	/**
	 * On the server this runs every tick from updateInkMovement. Fall distance is reset on each
	 * climbing tick, so the climb itself adds no fall damage.
	 */
	public static void updateSquidWallSwimming(Player player) {
		if (!canSquidWallSwim(player))
			return;

		Vec3 movement = player.getDeltaMovement();
		if (movement.y < SQUID_WALL_SWIM_SPEED)
			player.setDeltaMovement(movement.x, SQUID_WALL_SWIM_SPEED, movement.z);
		player.resetFallDistance();
	}

	/**
	 * Requires actual upward motion above 0.05 blocks per tick; touching an ink wall while falling
	 * or standing still does not count as swimming.
	 */
	public static boolean isSquidWallSwimming(Player player) {
		return canSquidWallSwim(player) && player.getDeltaMovement().y > 0.05D;
	}

	/**
	 * Needs squid form, a horizontal collision this tick, and a full block of the player's own ink
	 * beside the player.
	 */
	private static boolean canSquidWallSwim(Player player) {
		Optional<InklingColor> selectedColor = getColor(player);
		return isSquidForm(player)
				&& selectedColor.isPresent()
				&& player.horizontalCollision
				&& isTouchingOwnInkWall(player, selectedColor.get());
	}

	/**
	 * Checks only the four side neighbours of the feet block and the block above each one. Only
	 * full ink blocks count here, not piles or respawner ink.
	 */
	private static boolean isTouchingOwnInkWall(Player player, InklingColor color) {
		Block ownInk = fullInk(color);
		BlockPos feet = player.blockPosition();
		Direction[] horizontalDirections = {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};
		for (Direction direction : horizontalDirections) {
			BlockPos adjacent = feet.relative(direction);
			if (player.level().getBlockState(adjacent).is(ownInk)
					|| player.level().getBlockState(adjacent.above()).is(ownInk))
				return true;
		}
		return false;
	}

	private static void updateTransformationSound(ServerPlayer player, boolean squidForm) {
		// put returns the previous tick's form. The first sighting (null) only refreshes the
		// hitbox. A later change refreshes it and plays the squid or human sound at the player,
		// with no player excluded.
		Boolean previousForm = SQUID_FORM_STATES.put(player.getUUID(), squidForm);
		if (previousForm == null || previousForm != squidForm)
			player.refreshDimensions();
		if (previousForm != null && previousForm != squidForm) {
			SoundEvent sound = squidForm ? InkCraftModSounds.TRANSFORM_TO_SQUID : InkCraftModSounds.TRANSFORM_TO_HUMAN;
			player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
					sound, SoundSource.PLAYERS, 1.0F, 1.0F);
		}
	}

	/**
	 * Checking first makes removing an absent modifier a no-op.
	 */
	private static void removeModifier(AttributeInstance attribute, AttributeModifier modifier) {
		if (attribute.hasModifier(modifier.id()))
			attribute.removeModifier(modifier.id());
	}

	private static void applyInkHit(ServerPlayer player, InklingColor color) {
		ServerPlayNetworking.send(player, new InkHitOverlayPayload(color.id()));
	}

	/**
	 * A first tick on a new enemy color records it with a 20-tick countdown and tells the client.
	 * Staying on the same color counts down and deals 1 magic damage at zero, so the first damage
	 * comes 20 ticks after entry and then every 20 ticks. Leaving sends CLEAR once. Moving to a
	 * different enemy color restarts the countdown.
	 */
	private static void updateEnemyInkContact(ServerPlayer player, Optional<InklingColor> enemyInk) {
		EnemyInkContactState current = ACTIVE_ENEMY_INK.get(player.getUUID());
		if (enemyInk.isEmpty()) {
			if (current != null) {
				ACTIVE_ENEMY_INK.remove(player.getUUID());
				ServerPlayNetworking.send(player, new EnemyInkContactPayload(EnemyInkContactPayload.CLEAR));
			}
			return;
		}

		InklingColor color = enemyInk.get();
		if (current != null && current.color == color) {
			// Pre-decrement: with 20 left on entry, the twentieth same-color tick brings it to 0.
			if (--current.ticksUntilDamage <= 0) {
				player.hurtServer(player.level(), player.damageSources().magic(), 1.0F);
				current.ticksUntilDamage = 20;
			}
			return;
		}

		ACTIVE_ENEMY_INK.put(player.getUUID(), new EnemyInkContactState(color));
		ServerPlayNetworking.send(player, new EnemyInkContactPayload(color.id()));
	}

	/**
	 * Heals 1 health every 20 consecutive qualifying ticks: the count runs 1 to 20, heals, then
	 * restarts at 0. Leaving the ink, dying or reaching full health drops the count, so progress
	 * is not kept.
	 */
	private static void updateOwnInkHealing(ServerPlayer player, boolean onOwnInk) {
		UUID playerId = player.getUUID();
		if (!onOwnInk || !player.isAlive() || player.getHealth() >= player.getMaxHealth()) {
			OWN_INK_HEAL_TICKS.remove(playerId);
			return;
		}
		int ticks = OWN_INK_HEAL_TICKS.getOrDefault(playerId, 0) + 1;
		if (ticks >= 20) {
			player.heal(1.0F);
			ticks = 0;
		}
		OWN_INK_HEAL_TICKS.put(playerId, ticks);
	}

	/**
	 * Only the direct entity is checked, so a shooter's melee hit maps to no color. A null direct
	 * entity matches no instanceof and gives empty.
	 */
	private static Optional<InklingColor> inkProjectileColor(Entity projectile) {
		if (projectile instanceof OrangeinkEntity) return Optional.of(InklingColor.ORANGE);
		if (projectile instanceof PinkInkEntity) return Optional.of(InklingColor.PINK);
		if (projectile instanceof BlueInkEntity) return Optional.of(InklingColor.BLUE);
		if (projectile instanceof YellowInkEntity) return Optional.of(InklingColor.YELLOW);
		if (projectile instanceof GreenInkEntity) return Optional.of(InklingColor.GREEN);
		if (projectile instanceof PurpleInkEntity) return Optional.of(InklingColor.PURPLE);
		if (projectile instanceof CyanInkEntity) return Optional.of(InklingColor.CYAN);
		if (projectile instanceof RedInkEntity) return Optional.of(InklingColor.RED);
		return Optional.empty();
	}

	/**
	 * Ink in the feet block, such as a pile, wins over the block below. The block below is used
	 * only when the feet block has no ink.
	 */
	private static Optional<InklingColor> inkColorAt(Entity entity) {
		BlockPos feet = entity.blockPosition();
		BlockState feetState = entity.level().getBlockState(feet);
		BlockState belowState = entity.level().getBlockState(feet.below());
		Optional<InklingColor> feetColor = inkColor(feetState);
		return feetColor.isPresent() ? feetColor : inkColor(belowState);
	}

	/**
	 * Colors are tried in enum order and the first match wins. A state matches a color through its
	 * full block, its pile, or respawner ink of that color.
	 */
	private static Optional<InklingColor> inkColor(BlockState state) {
		for (InklingColor color : InklingColor.values())
			if (state.is(fullInk(color)) || state.is(inkPile(color)) || InkRespawnerContent.isMatchingInk(state, color))
				return Optional.of(color);
		return Optional.empty();
	}

	/**
	 * Full ink block of each color; also used for the wall-climb check.
	 */
	private static Block fullInk(InklingColor color) {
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

	/**
	 * Pile block of each color; counts as ink underfoot but not as a climbable wall.
	 */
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
	 * Mutable countdown for one player's current enemy ink. It is replaced, with a fresh 20-tick
	 * countdown, when the enemy color changes.
	 */
	private static final class EnemyInkContactState {
		private final InklingColor color;
		private int ticksUntilDamage = 20;

		private EnemyInkContactState(InklingColor color) {
			this.color = color;
		}
	}
}
