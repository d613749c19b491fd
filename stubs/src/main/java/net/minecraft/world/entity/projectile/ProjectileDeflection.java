// Stand-in for Minecraft's ProjectileDeflection: how a hit turned a projectile away (here never).
package net.minecraft.world.entity.projectile;

public interface ProjectileDeflection {
	ProjectileDeflection NONE = new ProjectileDeflection() {
	};
}
