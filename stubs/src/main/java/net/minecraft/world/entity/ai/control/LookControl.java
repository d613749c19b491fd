// Stand-in for Minecraft's LookControl: turns a mob's head toward what it looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
	private final Mob mob;
	private Vec3 wanted;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void setLookAt(Entity entity, float maxYRotChange, float maxXRotChange) {
		// Ignores the turn limits, so tick snaps the head at once, unlike the game.
		wanted = entity.getEyePosition();
	}

	public void setLookAt(double x, double y, double z) {
		wanted = new Vec3(x, y, z);
	}

	public void tick() {
		if (wanted == null)
			return;
		Vec3 offset = wanted.subtract(mob.getEyePosition());
		mob.setYHeadRot((float) Math.toDegrees(Math.atan2(-offset.x, offset.z)));
		mob.setXRot((float) -Math.toDegrees(Math.atan2(offset.y, offset.horizontalDistance())));
		wanted = null;
	}
}
