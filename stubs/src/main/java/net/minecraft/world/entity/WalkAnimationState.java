// Stand-in for Minecraft's WalkAnimationState: the limb swing position and speed of a walking entity.
package net.minecraft.world.entity;

import net.minecraft.util.Mth;

public class WalkAnimationState {
	private float speedOld;
	private float speed;
	private float position;

	public void update(float movedDistance) {
		speedOld = speed;
		speed += (Math.min(movedDistance * 4F, 1F) - speed) * 0.4F;
		position += speed;
	}

	public float speed(float partialTick) {
		return (float) Mth.lerp(partialTick, speedOld, speed);
	}

	public float position(float partialTick) {
		return position - speed * (1F - partialTick);
	}
}
