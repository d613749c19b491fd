// Stand-in for Minecraft's RenderTypes: the render types models are submitted with.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public final class RenderTypes {
	private static final RenderType ENTITY_GLINT = new RenderType("entity_glint", null);

	private RenderTypes() {
	}

	public static RenderType entityCutout(Identifier texture) {
		return new RenderType("entity_cutout", texture);
	}

	public static RenderType entityGlint() {
		return ENTITY_GLINT;
	}
}
