/*
 * Registers, on the client only, what is needed to draw a curling bomb: its model layer and mesh
 * factory, the entity renderer for CURLING_BOMB, and an item special-model codec under the id
 * ink_craft:curling_bomb. A static flag lets the registrations run only on the first init call.
 */
package net.mcreator.inkcraft.curlingbomb;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.mcreator.inkcraft.client.renderer.CurlingBombRenderer;
import net.mcreator.inkcraft.client.renderer.item.CurlingBombItemRenderer;
import net.mcreator.inkcraft.curlingbomb.client.model.CurlingBombModel;
import net.minecraft.client.renderer.special.SpecialModelRenderers;
import net.minecraft.resources.Identifier;

/** Client-side registration of the curling bomb model layer, entity renderer and item renderer. */
@Environment(EnvType.CLIENT)
public final class CurlingBombClient {

    private static boolean initialized;

    private CurlingBombClient() {
    }

    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;

        ModelLayerRegistry.registerModelLayer(CurlingBombModel.LAYER_LOCATION,
                CurlingBombModel::createBodyLayer);
        // Reading CURLING_BOMB loads CurlingBombContent if it isn't loaded yet, which runs that
        // class's static entity-type registration.
        EntityRendererRegistry.register(CurlingBombContent.CURLING_BOMB, CurlingBombRenderer::new);
        SpecialModelRenderers.ID_MAPPER.put(Identifier.parse("ink_craft:curling_bomb"),
                CurlingBombItemRenderer.Unbaked.MAP_CODEC);
    }
}
