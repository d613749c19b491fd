/*
 * Runs the server side of an arrival cutscene for a player who died and respawned on an ink
 * respawner pad. After such a respawn, an Arrival is stored in ACTIVE, the synced TICKS counter is
 * set to the setup value and an arrival payload is sent to that player. When the client answers
 * with a ready payload, ready() sets the counter to 0 and sends the payload with the level's game
 * time to players in the level. Each server tick checks every active arrival, advances its
 * counter, plays sounds at two frames and pins the player on the spot. finish() ends a cutscene by
 * clearing both the map entry and the counter.
 */
package net.mcreator.inkcraft.respawner;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.phys.Vec3;

/** Server-side state for the respawner arrival cutscene. */
public final class InkRespawnSequence {
	/**
	 * Network-synchronised lifecycle counter:
	 * <ul>
	 *   <li>{@code -1}: no active respawn cutscene.</li>
	 *   <li>{@code -2}: selected, but waiting for the client to report it is ready.</li>
	 *   <li>{@code 0..39}: cinematic playback time.</li>
	 * </ul>
	 */
	public static final AttachmentType<Integer> TICKS = AttachmentRegistry.builder()
			.initializer(() -> -1)
			.syncWith(ByteBufCodecs.VAR_INT, AttachmentSyncPredicate.all())
			.buildAndRegister(Identifier.parse("ink_craft:respawn_cutscene_ticks"));
	/**
	 * Counter value while waiting for the client's ready payload; the tick loop leaves it
	 * unchanged and counts Arrival.wait instead.
	 */
	private static final int SETUP = -2;
	/**
	 * Number of server ticks an arrival may stay in setup before it is dropped.
	 */
	private static final int HANDSHAKE_TIMEOUT = 100;
	private static final int SPLASH_FRAME = RespawnFlight.LAND;
	private static final int JUMP_FRAME = RespawnFlight.REVEAL;
	private static final int LENGTH = RespawnFlight.DURATION;
	/**
	 * Arrivals keyed by player UUID. The ready receiver defers to the server thread through
	 * execute, so the map is only used from there.
	 */
	private static final Map<UUID, Arrival> ACTIVE = new HashMap<>();

	private InkRespawnSequence() {
	}

	public static int elapsed(Entity player) {
		// Returns -1 when no value is attached, the same as "no cutscene".
		return ((AttachmentTarget) player).getAttachedOrElse(TICKS, -1);
	}

	public static boolean isActive(Entity player) {
		// Any value other than -1 counts as active, including the setup value -2.
		return player != null && elapsed(player) != -1;
	}

	/** True while the cutscene runs and the jump frame has not been reached yet. */
	public static boolean isHidden(Entity player) {
		// Also true during setup, because -2 is below the jump frame.
		return isActive(player) && elapsed(player) < JUMP_FRAME;
	}

	/** Short ink flash during the six ticks starting at the jump frame. */
	public static boolean isInkFlash(Entity player) {
		// A null player is treated as having no cutscene.
		int ticks = player == null ? -1 : elapsed(player);
		return ticks >= JUMP_FRAME
				&& ticks < JUMP_FRAME + RespawnFlight.INK_FLASH_TICKS;
	}

	/**
	 * Because TICKS syncs with AttachmentSyncPredicate.all(), each write here is sent to clients.
	 */
	private static void time(ServerPlayer player, int ticks) {
		((AttachmentTarget) player).setAttached(TICKS, ticks);
	}

	/**
	 * Payload types are registered before the receiver that uses them.
	 */
	public static void init() {
		PayloadTypeRegistry.clientboundPlay().register(
				RespawnArrivalPayload.TYPE, RespawnArrivalPayload.CODEC);
		PayloadTypeRegistry.serverboundPlay().register(
				RespawnReadyPayload.TYPE, RespawnReadyPayload.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(RespawnReadyPayload.TYPE,
				(payload, context) -> context.server().execute(() -> ready(context.player())));

		// Only a respawn after death can start the arrival cutscene.
		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, player, alive) -> {
			// Skips respawns where the old player was still alive, so only deaths qualify.
			if (alive) return;
			InkRespawnerContent.savedSpawn(player).ifPresent(saved -> {
				// The saved pad must be in the current dimension and must still be a respawner
				// block.
				if (player.level().dimension() != saved.dimension()) return;
				if (!(player.level().getBlockState(saved.pos()).getBlock()
						instanceof InkRespawnerBlock)) return;
				InkRespawnerContent.findSafePosition(player, player.level(), saved.pos())
						.ifPresent(safe -> {
							// Start only when the player actually respawned on the spot right above the pad.
							if (player.position().distanceToSqr(safe) > 1.0) return;
							// The safe spot must be within 0.1 block of the bottom centre of the
							// block above the pad. For a pad at (10, 64, 10), that is (10.5, 65,
							// 10.5).
							if (safe.distanceToSqr(Vec3.atBottomCenterOf(saved.pos().above())) > 0.01) {
								return;
							}
							var arrival = new Arrival(player, saved.pos(), safe, saved.yaw());
							ACTIVE.put(player.getUUID(), arrival);
							// The payload's start of -1 goes with the setup phase. The real start
							// time is only sent by ready().
							time(player, SETUP);
							if (ServerPlayNetworking.canSend(player, RespawnArrivalPayload.TYPE)) {
								ServerPlayNetworking.send(player, packet(arrival, -1L));
							} else {
								// The client cannot play the cutscene; end it right away.
								finish(player);
							}
						});
			});
		});

		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// Copies the values first, because finish() removes entries from ACTIVE while the loop
			// runs.
			for (var arrival : ACTIVE.values().toArray(Arrival[]::new)) {
				var player = arrival.player;
				// Ends the arrival if any of these fail: the online player for the UUID must be
				// this same object, alive and still coloured; the pad must remain a respawner; and
				// the player's box moved to the safe spot must not collide.
				boolean valid = server.getPlayerList().getPlayer(player.getUUID()) == player
						&& player.isAlive()
						&& !InklingTransformation.getColor(player).isEmpty()
						&& player.level().getBlockState(arrival.pad).getBlock()
						instanceof InkRespawnerBlock
						&& player.level().noCollision(player,
						player.getBoundingBox().move(arrival.safe.subtract(player.position())));
				if (!valid) {
					finish(player);
					continue;
				}
				int age = elapsed(player);
				if (age == SETUP) {
					// After 100 setup ticks without a ready payload, the arrival ends.
					if (++arrival.wait >= HANDSHAKE_TIMEOUT) {
						finish(player);
						continue;
					}
				} else if (age >= LENGTH - 1) {
					finish(player);
					continue;
				} else {
					// The counter is incremented before the frame checks, so each sound plays on
					// the tick the counter first equals that frame.
					time(player, ++age);
					if (age == SPLASH_FRAME) {
						player.level().playSound(null, arrival.pad, SoundEvents.GENERIC_SPLASH,
								SoundSource.PLAYERS, 0.65F, 1.4F);
					}
					if (age == JUMP_FRAME) {
						player.level().playSound(null, arrival.pad,
								SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 0.4F, 1.3F);
					}
				}
				// Hold the player still and upright on the pad while the cutscene runs.
				player.setShiftKeyDown(false);
				// The pinning also runs during setup, not only during playback.
				player.setPose(Pose.STANDING);
				player.setDeltaMovement(Vec3.ZERO);
				player.fallDistance = 0;
				// The tolerance is squared: 1e-4 allows a drift of 0.01 block before a teleport.
				if (player.position().distanceToSqr(arrival.safe) > 1.0e-4) {
					// Snap back if the player was moved off the arrival spot.
					player.teleportTo(arrival.safe.x, arrival.safe.y, arrival.safe.z);
				}
			}
		});

		ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
			// Resets every counter and empties the static map, so a later server in the same
			// process starts clean.
			ACTIVE.values().forEach(arrival -> time(arrival.player, -1));
			ACTIVE.clear();
		});
	}

	private static RespawnArrivalPayload packet(Arrival arrival, long start) {
		// The cast needs the pad to still be a respawner; both callers check this first.
		var block = (InkRespawnerBlock) arrival.player.level().getBlockState(arrival.pad).getBlock();
		return new RespawnArrivalPayload(
				arrival.player.getUUID(), arrival.pad,
				block.color().id(), arrival.yaw, start);
	}

	public static void ready(ServerPlayer player) {
		var arrival = ACTIVE.get(player.getUUID());
		// Late, duplicate or stale ready payloads do nothing unless this same player object is
		// still in setup.
		if (arrival == null || arrival.player != player || elapsed(player) != SETUP) return;
		if (!(player.level().getBlockState(arrival.pad).getBlock() instanceof InkRespawnerBlock)) {
			finish(player);
			return;
		}
		// The counter is set to 0 before the broadcast. The current game time goes out as the
		// start, so watchers can line up playback.
		time(player, 0);
		var packet = packet(arrival, player.level().getGameTime());
		// Send to every player in the level so others see the arrival too.
		for (var watcher : player.level().players()) {
			if (ServerPlayNetworking.canSend(watcher, RespawnArrivalPayload.TYPE)) {
				ServerPlayNetworking.send(watcher, packet);
			}
		}
	}

	public static void finish(ServerPlayer player) {
		// Works for a player with no entry too; the counter is still reset to -1.
		ACTIVE.remove(player.getUUID());
		time(player, -1);
	}

	/**
	 * Holds one player's arrival. wait counts setup ticks.
	 */
	private static final class Arrival {
		final ServerPlayer player;
		final BlockPos pad;
		final Vec3 safe;
		final float yaw;
		int wait;

		Arrival(ServerPlayer player, BlockPos pad, Vec3 safe, float yaw) {
			this.player = player;
			// Stores an immutable copy, so a mutable BlockPos passed in cannot shift the pad
			// later.
			this.pad = pad.immutable();
			this.safe = safe;
			this.yaw = yaw;
		}
	}
}
