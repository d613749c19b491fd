/*
 * Runs client-only startup when Fabric calls onInitializeClient. It loads fluid, model,
 * entity-renderer and item-renderer setup, then the client parts of bombs, chargers and
 * respawners, the inkling player renderer, the ink tank HUD and the ink hit overlay.
 */
package net.mcreator.inkcraft;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.inkcraft.client.gui.InkHitOverlay;
import net.mcreator.inkcraft.client.gui.InkTankHud;
import net.mcreator.inkcraft.client.renderer.InklingPlayerRenderer;
import net.mcreator.inkcraft.init.InkCraftModEntityRenderers;
import net.mcreator.inkcraft.init.InkCraftModFluids;
import net.mcreator.inkcraft.init.InkCraftModItemRenderers;
import net.mcreator.inkcraft.init.InkCraftModModels;
import net.mcreator.inkcraft.respawner.InkRespawnerClient;
import net.mcreator.inkcraft.splatbomb.SplatBombClient;
import net.mcreator.inkcraft.splatcharger.SplatChargerClient;

@Environment(EnvType.CLIENT)
public class InkCraftModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// The model hookup runs before the entity and item renderers, which bake layers such as
		// ModelInk.LAYER_LOCATION.
		InkCraftModFluids.clientLoad();
		InkCraftModModels.clientLoad();
		InkCraftModEntityRenderers.clientLoad();
		InkCraftModItemRenderers.clientLoad();
		SplatBombClient.init();
		SplatChargerClient.init();
		InkRespawnerClient.init();
		InklingPlayerRenderer.init();
		InkTankHud.init();
		InkHitOverlay.init();
	}
}
