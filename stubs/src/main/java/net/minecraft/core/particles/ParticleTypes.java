// Stand-in for Minecraft's ParticleTypes: the vanilla particles the mod sends.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * DUST here is a SimpleParticleType, unlike Minecraft's DustParticleOptions type.
 */
public final class ParticleTypes {
	public static final SimpleParticleType DUST = register("dust");
	public static final SimpleParticleType SPLASH = register("splash");

	private ParticleTypes() {
	}

	private static SimpleParticleType register(String name) {
		return Registry.register(BuiltInRegistries.PARTICLE_TYPE, Identifier.withDefaultNamespace(name), new SimpleParticleType());
	}
}
