// Stand-in for Minecraft's DustParticleOptions: a coloured dust particle of a scale.
package net.minecraft.core.particles;

public record DustParticleOptions(int color, float scale) implements ParticleOptions {
	@Override
	public ParticleType<?> getType() {
		return ParticleTypes.DUST;
	}
}
