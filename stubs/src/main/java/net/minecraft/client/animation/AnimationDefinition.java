// Stand-in for Minecraft's AnimationDefinition: keyframe channels by bone name, baked onto a model's parts.
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

public record AnimationDefinition(float lengthInSeconds, boolean looping, Map<String, List<AnimationChannel>> boneAnimations) {
	/** Binds each bone to the part of that name below root; a bone the model lacks is an IllegalArgumentException. */
	public KeyframeAnimation bake(ModelPart root) {
		List<KeyframeAnimation.Entry> entries = new ArrayList<>();
		boneAnimations.forEach((bone, channels) -> {
			ModelPart part = root.getAnyDescendantWithName(bone)
					.orElseThrow(() -> new IllegalArgumentException("Cannot animate " + bone + ", which does not exist in the model"));
			channels.forEach(channel -> entries.add(new KeyframeAnimation.Entry(part, channel)));
		});
		return new KeyframeAnimation(this, entries);
	}

	public static class Builder {
		private final float length;
		private boolean looping;
		private final Map<String, List<AnimationChannel>> animations = new LinkedHashMap<>();

		private Builder(float length) {
			this.length = length;
		}

		public static Builder withLength(float lengthInSeconds) {
			return new Builder(lengthInSeconds);
		}

		public Builder looping() {
			looping = true;
			return this;
		}

		public Builder addAnimation(String bone, AnimationChannel channel) {
			animations.computeIfAbsent(bone, name -> new ArrayList<>()).add(channel);
			return this;
		}

		public AnimationDefinition build() {
			return new AnimationDefinition(length, looping, animations);
		}
	}
}
