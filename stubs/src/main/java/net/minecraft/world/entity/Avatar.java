// Stand-in for Minecraft's Avatar: the player-shaped living entity whose size follows its pose.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Avatar extends LivingEntity {
	protected Avatar(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	@Override
	public EntityDimensions getDimensions(Pose pose) {
		return getDefaultDimensions(pose);
	}

	public EntityDimensions getDefaultDimensions(Pose pose) {
		return switch (pose) {
			case CROUCHING -> EntityDimensions.scalable(0.6F, 1.5F).withEyeHeight(1.27F);
			case SLEEPING, DYING -> EntityDimensions.scalable(0.2F, 0.2F).withEyeHeight(0.2F);
			// Swimming and gliding poses stand 1.8 tall here; Minecraft makes them 0.6.
			default -> EntityDimensions.scalable(0.6F, 1.8F).withEyeHeight(1.62F);
		};
	}
}
