/*
 * Sets up the splat bomb's client rendering once: its model layer, entity renderer and special
 * item model renderer, then the suction and curling bomb clients. The static flag turns repeated
 * calls into no-ops, so each registration happens only once per run.
 */
package net.mcreator.inkcraft.splatbomb;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.mcreator.inkcraft.client.renderer.SplatBombRenderer;
import net.mcreator.inkcraft.client.renderer.item.SplatBombItemRenderer;
import net.mcreator.inkcraft.curlingbomb.CurlingBombClient;
import net.mcreator.inkcraft.splatbomb.client.model.SplatBombModel;
import net.mcreator.inkcraft.suctionbomb.SuctionBombClient;
import net.minecraft.client.renderer.special.SpecialModelRenderers;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public final class SplatBombClient {
    private static boolean initialized;

    private SplatBombClient() {}

    public static void init() {
        if (initialized) return;
        initialized = true;

        ModelLayerRegistry.registerModelLayer(SplatBombModel.LAYER_LOCATION, SplatBombModel::createBodyLayer);
        EntityRendererRegistry.register(SplatBombContent.SPLAT_BOMB, SplatBombRenderer::new);
        // Maps this id to the item renderer's codec, so item model definitions naming the
        // ink_craft:splat_bomb type decode into SplatBombItemRenderer.
        SpecialModelRenderers.ID_MAPPER.put(Identifier.parse("ink_craft:splat_bomb"),
            SplatBombItemRenderer.Unbaked.MAP_CODEC);
        SuctionBombClient.init();
        CurlingBombClient.init();
    }
}
