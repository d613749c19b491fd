// Stand-in for Minecraft's Mth: the few math helpers the mod and the stand-in use.
package net.minecraft.util;

/**
 * Holds only a few of Minecraft's helpers.
 */
public final class Mth {
	public static final float PI = (float) Math.PI;
	public static final float HALF_PI = (float) (Math.PI / 2);
	public static final float DEG_TO_RAD = (float) (Math.PI / 180);

	private Mth() {
	}

	public static int floor(double value) {
		return (int) Math.floor(value);
	}

	public static float clamp(float value, float min, float max) {
		return Math.clamp(value, min, max);
	}

	public static double clamp(double value, double min, double max) {
		return Math.clamp(value, min, max);
	}

	public static float wrapDegrees(float degrees) {
		float wrapped = degrees % 360F;
		if (wrapped >= 180F)
			wrapped -= 360F;
		if (wrapped < -180F)
			wrapped += 360F;
		return wrapped;
	}

	public static float rotLerp(float delta, float from, float to) {
		return from + delta * wrapDegrees(to - from);
	}

	public static double lerp(double delta, double from, double to) {
		return from + delta * (to - from);
	}
}
