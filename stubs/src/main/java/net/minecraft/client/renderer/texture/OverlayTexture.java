// Stand-in for Minecraft's OverlayTexture: the packed overlay coordinates of a model with no hurt or white flash.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
	public static final int NO_OVERLAY = 10 << 16;

	private OverlayTexture() {
	}
}
