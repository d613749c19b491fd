/*
 * Hooks the Suction Bomb into client rendering behind a one-shot guard, so repeated init calls
 * register nothing twice.
 */
package net.mcreator.inkcraft.suctionbomb;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.mcreator.inkcraft.client.renderer.SuctionBombRenderer;
import net.mcreator.inkcraft.client.renderer.item.SuctionBombItemRenderer;
import net.mcreator.inkcraft.suctionbomb.client.model.SuctionBombModel;
import net.minecraft.client.renderer.special.SpecialModelRenderers;
import net.minecraft.resources.Identifier;

/**
 * Client-only wiring — entity model layer and renderer registration, and the special model
 * renderer entry resolving {@code ink_craft:suction_bomb}.
 */
@Environment(EnvType.CLIENT)
public final class SuctionBombClient {
	private static boolean initialized = false;

	private SuctionBombClient() {
	}

	public static void init() {
		if (initialized) {
			return;
		}
		// The flag is set before registering, so a second call returns at once even if this one
		// threw partway through.
		initialized = true;

		ModelLayerRegistry.registerModelLayer(SuctionBombModel.LAYER_LOCATION, SuctionBombModel::createBodyLayer);
		// Reading SuctionBombContent.SUCTION_BOMB initializes that class, which registers the
		// entity type if that hasn't happened yet.
		EntityRendererRegistry.register(SuctionBombContent.SUCTION_BOMB, SuctionBombRenderer::new);
		SpecialModelRenderers.ID_MAPPER.put(Identifier.parse("ink_craft:suction_bomb"), SuctionBombItemRenderer.Unbaked.MAP_CODEC);
	}
}
