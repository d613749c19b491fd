/*
 * Client-only startup hook that binds the id ink_craft:orangeinkball to the codec of that item's
 * special renderer.
 */
package net.mcreator.inkcraft.init;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.inkcraft.client.renderer.item.OrangeinkballItemRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderers;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public class InkCraftModItemRenderers {
   public static void clientLoad() {
      // Item model files pick this renderer by the same id, and the codec then decodes its unbaked
      // form.
      SpecialModelRenderers.ID_MAPPER.put(Identifier.parse("ink_craft:orangeinkball"), OrangeinkballItemRenderer.Unbaked.MAP_CODEC);
   }
}
