// Stand-in for Minecraft's KeyframeAnimations: keyframe values from the units animations are written in.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public final class KeyframeAnimations {
	private KeyframeAnimations() {
	}

	/** A rotation written in degrees, in radians. */
	public static Vector3f degreeVec(float x, float y, float z) {
		return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
	}
}
