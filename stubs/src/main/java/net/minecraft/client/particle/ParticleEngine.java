// Stand-in for Minecraft's ParticleEngine: makes particles with the registered providers, ticks them and drops the dead ones.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

import standin.Assets;
import standin.Frame;

public class ParticleEngine {
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	/**
	 * One unbounded list, unlike Minecraft's engine, which groups particles by render type and
	 * evicts the oldest once a group passes its limit.
	 */
	private final List<Particle> particles = new ArrayList<>();
	/**
	 * Seeded with 0, unlike Minecraft's engine, whose random is unseeded; every provider call gets
	 * this same source.
	 */
	private final RandomSource random = RandomSource.create(0L);

	/** Makes and adds the particle; null when its type has no provider or the provider makes none. */
	public Particle createParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
		ClientLevel level = Minecraft.getInstance().level;
		ParticleProvider<?> provider = providers.computeIfAbsent(options.getType(), type -> provider(type));
		if (provider == null || level == null)
			return null;
		Particle particle = create(provider, options, level, x, y, z, dx, dy, dz);
		if (particle != null)
			particles.add(particle);
		return particle;
	}

	@SuppressWarnings("unchecked")
	private <T extends ParticleOptions> Particle create(ParticleProvider<T> provider, ParticleOptions options, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
		return provider.createParticle((T) options, level, x, y, z, dx, dy, dz, random);
	}

	private static <T extends ParticleOptions> ParticleProvider<T> provider(ParticleType<T> type) {
		ParticleProviderRegistry.PendingParticleFactory<T> factory = ParticleProviderRegistry.getInstance().get(type);
		return factory == null ? null : factory.create(sprites(type));
	}

	/** The sprites listed in assets/<ns>/particles/<type>.json, or one sprite named after the type. */
	private static SpriteSet sprites(ParticleType<?> type) {
		Identifier id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
		List<TextureAtlasSprite> sprites = new ArrayList<>();
		JsonObject json = Assets.json(Identifier.fromNamespaceAndPath(id.getNamespace(), "particles/" + id.getPath() + ".json"));
		if (json != null && json.has("textures"))
			for (JsonElement texture : json.getAsJsonArray("textures"))
				sprites.add(new TextureAtlasSprite(Identifier.parse(texture.getAsString())));
		if (sprites.isEmpty())
			sprites.add(new TextureAtlasSprite(id));
		return new SpriteSet() {
			@Override
			public TextureAtlasSprite get(int age, int lifetime) {
				// Clamps the index and gives the first sprite when the lifetime is 0 or less,
				// where Minecraft's sprite set divides by the lifetime unchecked.
				return sprites.get(lifetime <= 0 ? 0 : Math.clamp(age * (sprites.size() - 1) / lifetime, 0, sprites.size() - 1));
			}

			@Override
			public TextureAtlasSprite get(RandomSource random) {
				return sprites.get(random.nextInt(sprites.size()));
			}

			@Override
			public TextureAtlasSprite first() {
				return sprites.get(0);
			}
		};
	}

	/** Ticks every live particle (those made while ticking wait for the next tick), then drops the dead. */
	public void tick() {
		for (Particle particle : List.copyOf(particles))
			if (particle.isAlive())
				particle.tick();
		particles.removeIf(particle -> !particle.isAlive());
	}

	public void clear() {
		particles.clear();
	}

	/** The live particles, oldest first. */
	public List<Particle> particles() {
		particles.removeIf(particle -> !particle.isAlive());
		return List.copyOf(particles);
	}

	/** Records the quad of each live single-quad particle, between its last two positions; its sprite's texture must ship. */
	public void extract(Frame frame, float partialTick) {
		for (Particle particle : particles())
			if (particle instanceof SingleQuadParticle quad) {
				frame.require(Identifier.fromNamespaceAndPath(quad.sprite.name().getNamespace(), "textures/particle/" + quad.sprite.name().getPath() + ".png"));
				frame.particles().add(new Frame.ParticleQuad(quad.getClass(), quad.sprite.name(),
						new Vec3(quad.xo + (quad.x - quad.xo) * partialTick, quad.yo + (quad.y - quad.yo) * partialTick, quad.zo + (quad.z - quad.zo) * partialTick),
						quad.getQuadSize(partialTick), quad.rCol, quad.gCol, quad.bCol, quad.alpha, quad.oRoll + (quad.roll - quad.oRoll) * partialTick,
						quad.getLightCoords(partialTick), quad.getLayer().name()));
			}
	}
}
