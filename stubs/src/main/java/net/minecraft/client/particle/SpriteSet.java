// Stand-in for Minecraft's SpriteSet: the sprites of one particle type.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

public interface SpriteSet {
	/** The sprite for that point of a lifetime: the first at 0, the last at the end. */
	TextureAtlasSprite get(int age, int lifetime);

	TextureAtlasSprite get(RandomSource random);

	TextureAtlasSprite first();
}
