// Stand-in for Minecraft's Camera: placed each frame at the player's eyes, or behind them in third person.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
	private boolean detached;
	private Vec3 position = Vec3.ZERO;
	private float yRot;
	private float xRot;

	public void update(DeltaTracker tracker) {
		Minecraft minecraft = Minecraft.getInstance();
		Entity entity = minecraft.player;
		if (entity == null)
			return;
		float partialTick = tracker.getGameTimeDeltaPartialTick(false);
		detached = !minecraft.options.getCameraType().isFirstPerson();
		setRotation(entity.getYRot(partialTick), entity.getXRot(partialTick));
		Vec3 eye = entity.getPosition(partialTick).add(0, entity.getEyeHeight(), 0);
		// Always sits four blocks behind the eyes, even in front view and through walls. The game
		// faces the player in front view and pulls the camera in when blocks are in the way.
		setPosition(detached ? eye.subtract(entity.getViewVector(partialTick).scale(4)) : eye);
	}

	protected void setPosition(Vec3 position) {
		this.position = position;
	}

	protected void setRotation(float yRot, float xRot) {
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public boolean isDetached() {
		return detached;
	}

	public Vec3 position() {
		return position;
	}

	public float yRot() {
		return yRot;
	}

	public float xRot() {
		return xRot;
	}
}
