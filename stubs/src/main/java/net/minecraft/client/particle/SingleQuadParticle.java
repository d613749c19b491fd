// Stand-in for Minecraft's SingleQuadParticle: a particle drawn as one camera-facing quad of a sprite, with size, colour and roll.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class SingleQuadParticle extends Particle {
	protected TextureAtlasSprite sprite;
	/**
	 * Fixed at 0.1 here; Minecraft picks a random size from 0.1 to 0.2.
	 */
	protected float quadSize = 0.1F;
	protected float rCol = 1F, gCol = 1F, bCol = 1F;
	protected float alpha = 1F;
	protected float roll, oRoll;

	protected SingleQuadParticle(ClientLevel level, double x, double y, double z, TextureAtlasSprite sprite) {
		super(level, x, y, z);
		this.sprite = sprite;
	}

	public void setSprite(TextureAtlasSprite sprite) {
		this.sprite = sprite;
	}

	public void setColor(float red, float green, float blue) {
		rCol = red;
		gCol = green;
		bCol = blue;
	}

	public float getQuadSize(float partialTick) {
		return quadSize;
	}

	protected abstract Layer getLayer();

	public enum Layer {
		TRANSLUCENT
	}
}
