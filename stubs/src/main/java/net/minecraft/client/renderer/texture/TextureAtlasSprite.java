// Stand-in for Minecraft's TextureAtlasSprite: one named image of an atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record TextureAtlasSprite(Identifier name) {
}
