// Stand-in for Minecraft's AnimationChannel: keyframes of one property of a bone, and how to blend between them.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;
import org.joml.Vector3fc;

public record AnimationChannel(Target target, Keyframe... keyframes) {
	/** The value at a time in seconds: held before the first and after the last keyframe, blended between two. */
	Vector3f sample(float seconds) {
		int next = 0;
		while (next < keyframes.length && keyframes[next].timestamp() <= seconds)
			next++;
		if (next == 0)
			return new Vector3f(keyframes[0].target());
		Keyframe from = keyframes[next - 1];
		if (next == keyframes.length)
			return new Vector3f(from.target());
		Keyframe to = keyframes[next];
		float alpha = (seconds - from.timestamp()) / (to.timestamp() - from.timestamp());
		return to.interpolation().apply(from.target(), to.target(), alpha);
	}

	/** How a sampled value moves a part; values add to the part's current pose. */
	@FunctionalInterface
	public interface Target {
		void apply(ModelPart part, Vector3fc value);
	}

	@FunctionalInterface
	public interface Interpolation {
		Vector3f apply(Vector3fc from, Vector3fc to, float alpha);
	}

	public static final class Targets {
		public static final Target ROTATION = (part, value) -> {
			part.xRot += value.x();
			part.yRot += value.y();
			part.zRot += value.z();
		};

		private Targets() {
		}
	}

	public static final class Interpolations {
		public static final Interpolation LINEAR = (from, to, alpha) -> new Vector3f(from).lerp(to, alpha);

		private Interpolations() {
		}
	}
}
