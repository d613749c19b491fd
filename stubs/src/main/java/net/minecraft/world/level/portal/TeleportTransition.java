// Stand-in for Minecraft's TeleportTransition: where an entity goes (level, position, motion, rotation) and what runs after.
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record TeleportTransition(ServerLevel newLevel, Vec3 position, Vec3 deltaMovement, float yRot, float xRot, boolean missingRespawnBlock,
		PostTeleportTransition postTeleportTransition) {
	public TeleportTransition(ServerLevel newLevel, Vec3 position, Vec3 deltaMovement, float yRot, float xRot, PostTeleportTransition post) {
		this(newLevel, position, deltaMovement, yRot, xRot, false, post);
	}

	/** To the world spawn, telling the player that the respawn block was missing. */
	public static TeleportTransition missingRespawnBlock(ServerPlayer player, PostTeleportTransition post) {
		ServerLevel level = player.level().getServer().overworld();
		return new TeleportTransition(level, Vec3.atBottomCenterOf(level.getSharedSpawnPos()), Vec3.ZERO, 0F, 0F, true, post);
	}

	@FunctionalInterface
	public interface PostTeleportTransition {
		PostTeleportTransition DO_NOTHING = entity -> {
		};

		void onTransition(Entity entity);
	}
}
