// Stand-in for Minecraft's ProjectileUtil: what a projectile's move this tick hits first, a block or an entity.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
	private ProjectileUtil() {
	}

	public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
		Vec3 from = projectile.position();
		Vec3 movement = projectile.getDeltaMovement();
		Vec3 to = from.add(movement);
		BlockHitResult block = projectile.level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
		Vec3 end = block.getType() == HitResult.Type.MISS ? to : block.getLocation();
		EntityHitResult entity = getEntityHitResult(projectile.level(), projectile, from, end, projectile.getBoundingBox().expandTowards(movement).inflate(1), filter);
		return entity != null ? entity : block;
	}

	/** The nearest entity in the area, passing the filter, whose box (grown by 0.3) the segment enters; one that starts inside a box does not hit it. */
	public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter) {
		EntityHitResult nearest = null;
		double nearestDistance = Double.MAX_VALUE;
		for (Entity entity : level.getEntities(projectile, area, filter)) {
			AABB box = entity.getBoundingBox().inflate(0.3);
			Vec3 hit = box.clip(from, to).orElse(null);
			if (hit != null && hit.distanceToSqr(from) < nearestDistance) {
				nearestDistance = hit.distanceToSqr(from);
				nearest = new EntityHitResult(entity, hit);
			}
		}
		return nearest;
	}
}
