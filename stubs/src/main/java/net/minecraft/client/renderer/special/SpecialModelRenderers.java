// Stand-in for Minecraft's SpecialModelRenderers: the codecs of special item renderers by type id.
package net.minecraft.client.renderer.special;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.MapCodec;

import net.minecraft.resources.Identifier;

public final class SpecialModelRenderers {
	public static final Map<Identifier, MapCodec<? extends SpecialModelRenderer.Unbaked<?>>> ID_MAPPER = new HashMap<>();

	private SpecialModelRenderers() {
	}
}
