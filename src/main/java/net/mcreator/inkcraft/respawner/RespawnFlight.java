package net.mcreator.inkcraft.respawner;

import net.minecraft.world.phys.Vec3;

/** Timing and path of the squid's leap onto the respawner. */
public final class RespawnFlight {
	/**
	 * All values are ticks from the start time: landing at 18, reveal at 24, end of scene at 40.
	 */
	public static final int LAND = 18;
	public static final int REVEAL = 24;
	public static final int INK_FLASH_TICKS = 6;
	public static final int DURATION = 40;

	private RespawnFlight() {}

	/** Yaw 0 faces south (+Z), so forward = (-sin yaw, cos yaw). */
	public static Vec3 forward(float yaw) {
		double radians = Math.toRadians(yaw);
		return new Vec3(-Math.sin(radians), 0, Math.cos(radians));
	}

	/** Horizontal perpendicular to forward: (cos yaw, sin yaw). */
	public static Vec3 right(float yaw) {
		double radians = Math.toRadians(yaw);
		return new Vec3(Math.cos(radians), 0, Math.sin(radians));
	}

	/** Where the squid is on its arc toward the landing point, age ticks into the flight. */
	public static Vec3 position(Vec3 landing, float yaw, float age) {
		// Smoothstep of t. At age 9, t = 0.5: 1.15 behind, -0.5 sideways, 1.85 up. At age 18 the
		// arc ends on the landing point.
		double t = Math.clamp(age / LAND, 0F, 1F);
		double smooth = t * t * (3 - 2 * t);
		return landing
				.add(forward(yaw).scale(-2.3 * (1 - smooth)))
				.add(right(yaw).scale(-1.8 * (1 - smooth) + 0.4 * Math.sin(t * Math.PI)))
				.add(0, 2.6 * (1 - t) + 0.55 * Math.sin(t * Math.PI), 0);
	}
}
