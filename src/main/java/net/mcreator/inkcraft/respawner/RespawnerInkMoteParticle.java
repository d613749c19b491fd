/*
 * A client particle that drifts from its given velocity, slowed by friction and pulled by gravity
 * without block collision, and fades out over its last ten ticks. Its Provider fixes the sprite
 * set and ink color, so each registered mote type yields motes of its own color.
 */
package net.mcreator.inkcraft.respawner;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

/**
 * A small fading ink mote tinted toward its ink color.
 */
@Environment(EnvType.CLIENT)
public final class RespawnerInkMoteParticle extends SingleQuadParticle {
	private RespawnerInkMoteParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites, InklingColor color, RandomSource random) {
		super(level, x, y, z, sprites.get(random));
		// nextInt(12) is 0 to 11, so a mote lives 18 to 29 ticks.
		lifetime = 18 + random.nextInt(12);
		hasPhysics = false;
		friction = 0.94F;
		gravity = 0.015F;
		this.xd = xd;
		this.yd = yd;
		this.zd = zd;
		// Size ranges from 0.025 up to just under 0.07.
		quadSize = 0.025F + random.nextFloat() * 0.045F;
		// Example: PURPLE 0x8B00FF gives red 0.3 + 139/255 × 0.7 ≈ 0.68, green 0.3 and blue 1.0.
		int rgb = InkRespawnerParticles.inkRgb(color);
		// Each channel is lifted to at least 0.3 so dark inks stay visible.
		setColor(0.3F + ((rgb >> 16) & 255) / 255F * 0.7F,
			0.3F + ((rgb >> 8) & 255) / 255F * 0.7F,
			0.3F + (rgb & 255) / 255F * 0.7F);
	}

	@Override
	public void tick() {
		super.tick();
		// Runs after super.tick so it uses the advanced age; alpha stays 0.85 until ten ticks
		// remain, then drops linearly, e.g. 0.425 with five left.
		alpha = Math.min(1F, (lifetime - age) / 10F) * 0.85F;
	}

	@Override
	protected Layer getLayer() {
		return Layer.TRANSLUCENT;
	}

	@Override
	protected int getLightCoords(float partial) {
		// 0xF000F0 packs full block light and full sky light, so motes render fully bright in the
		// dark.
		return 0xF000F0;
	}

	public static final class Provider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet sprites;
		private final InklingColor color;

		public Provider(SpriteSet sprites, InklingColor color) {
			this.sprites = sprites;
			this.color = color;
		}

		@Override
		public Particle createParticle(SimpleParticleType options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd, RandomSource random) {
			return new RespawnerInkMoteParticle(level, x, y, z, xd, yd, zd, sprites, color, random);
		}
	}
}
