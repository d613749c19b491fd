/*
 * Client-only registration of three entity model layers. Each layer location is paired with a
 * method reference that builds its mesh, so renderers can later bake the model by that location.
 */
package net.mcreator.inkcraft.init;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.mcreator.inkcraft.client.model.ModelInk;
import net.mcreator.inkcraft.client.model.ModelInkling;
import net.mcreator.inkcraft.client.model.ModelSquid;

@Environment(EnvType.CLIENT)
public class InkCraftModModels {
   /**
    * Run this during client setup, before any renderer looks up these layers. The method
    * references are stored rather than called here, so no mesh is built until the registry asks
    * for it.
    */
   public static void clientLoad() {
      ModelLayerRegistry.registerModelLayer(ModelInk.LAYER_LOCATION, ModelInk::createBodyLayer);
      ModelLayerRegistry.registerModelLayer(ModelInkling.LAYER_LOCATION, ModelInkling::createBodyLayer);
      ModelLayerRegistry.registerModelLayer(ModelSquid.LAYER_LOCATION, ModelSquid::createBodyLayer);
   }
}
