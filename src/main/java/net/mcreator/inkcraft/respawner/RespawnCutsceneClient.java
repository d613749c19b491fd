package net.mcreator.inkcraft.respawner;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.Vec3;

/**
 * Client side of the respawn arrival: the squid and splash particles for
 * every watching client, and a fixed third-person camera for the arriving
 * player while the scene plays.
 */
@Environment(EnvType.CLIENT)
public final class RespawnCutsceneClient {
	private static RespawnArrivalPayload pending;
	private static RespawnArrivalPayload current;
	private static CameraType previousView;
	private static boolean previousGui;

	private static int previousFov;
	private static int pendingTicks;

	private RespawnCutsceneClient() {}

	public static void init() {
		// Packets arrive off the main thread; execute moves handling onto the client thread that
		// owns these fields and the level.
		ClientPlayNetworking.registerGlobalReceiver(RespawnArrivalPayload.TYPE, (payload, context) -> context.client().execute(() -> receive(context.client(), payload)));
		ClientTickEvents.END_CLIENT_TICK.register(RespawnCutsceneClient::tick);
	}

	private static void receive(Minecraft client, RespawnArrivalPayload payload) {
		if (client.player == null || client.level == null)
			return;
		// A readiness request only affects the player it names. Any scene still playing ends
		// first.
		if (payload.startTime() < 0) {
			if (client.player.getUUID().equals(payload.player())) {
				stop(client);
				pending = payload;
				pendingTicks = 0;
			}
			return;
		}
		// If the pad is unloaded or no longer a respawner, the packet is dropped whole, camera
		// included.
		if (!client.level.hasChunkAt(payload.pad()) || !(client.level.getBlockState(payload.pad()).getBlock() instanceof InkRespawnerBlock))
			return;
		InklingColor.fromId(payload.color()).ifPresent(color -> {
			// Clamped so a start time still in the future counts as 0. Example: game time 110,
			// start 100 gives age 10, and the squid is ticked 10 times.
			int age = Math.max(0, (int) (client.level.getGameTime() - payload.startTime()));
			// Ages 0–17 show the squid and 18–23 the splash. From 24 on there are no particles,
			// though the camera still takes over.
			if (age < RespawnFlight.LAND) {
				// A late packet advances the squid to where its flight is by now.
				Vec3 position = landing(payload);
				Particle squid = client.particleEngine.createParticle(InkRespawnerParticles.SQUIDS.get(color), position.x, position.y, position.z, payload.yaw(), 0, 0);
				if (squid != null)
					for (int i = 0; i < age; i++)
						squid.tick();
			} else if (age < RespawnFlight.REVEAL)
				splash(client, payload, color);
		});
		if (client.player.getUUID().equals(payload.player())) {
			pending = null;
			stop(client);
			current = payload;
			// Saved before anything changes so stop() can put it back.
			previousView = client.options.getCameraType();
			previousGui = client.options.hideGui;
			previousFov = client.options.fov().get();
			client.options.fov().set(50);
			client.options.setCameraType(CameraType.THIRD_PERSON_BACK);
			client.options.hideGui = true;
		}
	}

	private static void tick(Minecraft client) {
		if (client.level == null || client.player == null) {
			pending = null;
			stop(client);
			return;
		}
		if (pending != null) {
			// Report readiness once the pad is loaded and the player has ink;
			// give up after 100 ticks or on death.
			if (++pendingTicks <= 100 && client.player.isAlive()) {
				if (client.level.hasChunkAt(pending.pad()) && InklingTransformation.getColor(client.player).isPresent()
						&& client.level.getBlockState(pending.pad()).getBlock() instanceof InkRespawnerBlock) {
					ClientPlayNetworking.send(new RespawnReadyPayload());
					pending = null;
				}
			} else
				pending = null;
		}
		if (current == null)
			return;
		// The scene ends on death, when the client's player no longer matches, 40 ticks after
		// start, when the pad is gone, or when the sequence stops.
		if (!client.player.isAlive() || !client.player.getUUID().equals(current.player())
				|| client.level.getGameTime() - current.startTime() >= RespawnFlight.DURATION
				|| !(client.level.getBlockState(current.pad()).getBlock() instanceof InkRespawnerBlock)
				|| !InkRespawnSequence.isActive(client.player)) {
			stop(client);
			return;
		}
		// Hold the player still and facing the arrival direction while the scene plays.
		client.player.setDeltaMovement(Vec3.ZERO);
		client.player.setYRot(current.yaw());
		client.player.setXRot(0);
		// The previous rotations are set as well so interpolation does not swing the view between
		// ticks.
		client.player.yRotO = current.yaw();
		client.player.xRotO = 0;
	}

	/** Whether an arrival scene is playing. */
	public static boolean active() {
		return current != null;
	}

	/** Ends the scene and restores the camera settings saved when it started. */
	public static void stop(Minecraft client) {
		// With nothing saved the options are left untouched.
		if (current != null && previousView != null) {
			client.options.setCameraType(previousView);
			client.options.hideGui = previousGui;
			client.options.fov().set(previousFov);
		}
		current = null;
		previousView = null;
	}

	/** Where the squid lands: just above the top face of the pad. */
	public static Vec3 landing(RespawnArrivalPayload payload) {
		return net.minecraft.world.phys.Vec3.atBottomCenterOf(payload.pad().above()).add(0, 0.05, 0);
	}

	/** The camera for the playing scene, or null when none plays. */
	public static View view(float partial) {
		Minecraft client = Minecraft.getInstance();
		if (current == null || client.level == null || client.player == null)
			return null;
		// Age is clamped to 0–40, so progress runs from 0 to 1.
		float age = Math.clamp(client.level.getGameTime() - current.startTime() + partial, 0F, RespawnFlight.DURATION);
		float progress = age / RespawnFlight.DURATION;
		Vec3 landing = landing(current);
		Vec3 forward = RespawnFlight.forward(current.yaw());
		Vec3 right = RespawnFlight.right(current.yaw());
		Vec3 target = landing.add(0, 0.8, 0);
		// During the flight the look target is pulled a quarter of the way toward the squid.
		if (age < RespawnFlight.LAND)
			target = target.lerp(RespawnFlight.position(landing, current.yaw(), age), 0.25);
		// Over the scene the camera moves from 4.7 to 4.0 blocks behind, 0.8 to 0.35 sideways and
		// 2.4 to 1.8 up.
		Vec3 desired = landing
				.add(forward.scale(-4.7 + 0.7 * progress))
				.add(right.scale(0.8 - 0.45 * progress))
				.add(0, 2.4 - 0.6 * progress, 0);
		// Clipping from the target stops the camera at the first block collider between it and the
		// desired spot; the 4% pull then lifts it off that surface.
		Vec3 safe = client.level.clip(new ClipContext(target, desired, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, client.player)).getLocation();
		Vec3 eye = safe.lerp(target, 0.04);
		Vec3 delta = target.subtract(eye);
		// atan2(-dx, dz) follows the yaw convention of RespawnFlight.forward. Pitch is negative
		// when looking up.
		return new View(eye, (float) Math.toDegrees(Math.atan2(-delta.x, delta.z)), (float) -Math.toDegrees(Math.atan2(delta.y, Math.sqrt(delta.x * delta.x + delta.z * delta.z))));
	}

	/** A ring of ink motes thrown out from the landing point. */
	private static void splash(Minecraft client, RespawnArrivalPayload payload, InklingColor color) {
		Vec3 center = landing(payload);
		// 24 motes are spaced 15 degrees apart on a 0.22 ring, flying out at 0.075 and up at 0.08,
		// 0.10 or 0.12 in turn.
		for (int i = 0; i < 24; i++) {
			double angle = Math.PI * 2 * i / 24;
			client.level.addParticle(InkRespawnerParticles.MOTES.get(color),
				center.x + Math.cos(angle) * 0.22, center.y,
				center.z + Math.sin(angle) * 0.22,
				Math.cos(angle) * 0.075, 0.08 + i % 3 * 0.02, Math.sin(angle) * 0.075);
		}
	}

	public record View(Vec3 position, float yaw, float pitch) {}
}
