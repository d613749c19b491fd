// Stand-in for Minecraft's KeyframeAnimation: an animation bound to the parts of one model, applied at a time or along a walk.
package net.minecraft.client.animation;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public class KeyframeAnimation {
	private final AnimationDefinition definition;
	private final List<Entry> entries;

	KeyframeAnimation(AnimationDefinition definition, List<Entry> entries) {
		this.definition = definition;
		this.entries = entries;
	}

	/** Adds the animation's values at that time, times scale, to the parts' current pose. */
	public void apply(long elapsedMillis, float scale) {
		float seconds = elapsedMillis / 1000F;
		float length = definition.lengthInSeconds();
		seconds = definition.looping() && length > 0F ? seconds % length : Math.min(seconds, length);
		for (Entry entry : entries) {
			Vector3f value = entry.channel().sample(seconds).mul(scale);
			entry.channel().target().apply(entry.part(), value);
		}
	}

	/** Plays the animation along the walk: one tick of walk position is 50 ms, and it shows as strongly as the walk is fast. */
	public void applyWalk(float walkAnimationPos, float walkAnimationSpeed, float timeMultiplier, float speedMultiplier) {
		long millis = (long) (walkAnimationPos * 50F * timeMultiplier);
		apply(millis, Math.min(walkAnimationSpeed * speedMultiplier, 1F));
	}

	record Entry(ModelPart part, AnimationChannel channel) {
	}
}
