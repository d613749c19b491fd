// Stand-in for Minecraft's FloatGoal: a mob in a fluid swims up.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
		setFlags(EnumSet.of(Flag.JUMP));
	}

	@Override
	public boolean canUse() {
		return mob.isInWater();
	}

	@Override
	public void tick() {
		// Pushes up every tick; Minecraft's goal jumps at random, and floats in lava too.
		mob.setDeltaMovement(mob.getDeltaMovement().x, 0.04 + Math.max(0, mob.getDeltaMovement().y), mob.getDeltaMovement().z);
	}
}
