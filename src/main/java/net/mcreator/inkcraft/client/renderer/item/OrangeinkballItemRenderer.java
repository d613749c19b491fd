/*
 * Draws the orange ink ball item as the 3D ModelInk instead of a flat sprite. An item model
 * definition decodes into the Unbaked record through MAP_CODEC, with an optional display context.
 * bake builds the renderer from the entity model set. submit then centres and scales the model for
 * that context and adds a glint pass when the stack has foil.
 */
package net.mcreator.inkcraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.inkcraft.client.model.ModelInk;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3fc;

@Environment(value = EnvType.CLIENT)
public class OrangeinkballItemRenderer implements SpecialModelRenderer<ItemStack> {
   private static final Identifier TEXTURE = Identifier.parse("ink_craft:textures/entities/ink_orange.png");
   private final ModelInk model;
   private final ItemDisplayContext displayContext;
   /**
    * One empty render state is shared by every draw, because ModelInk's setupAnim takes nothing
    * from it beyond the base call.
    */
   private final EntityRenderState renderState = new EntityRenderState();

   private OrangeinkballItemRenderer(ModelInk model, ItemDisplayContext displayContext) {
      this.model = model;
      this.displayContext = displayContext;
   }

   @Override
   public void submit(ItemStack item, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, int overlayCoords, boolean hasFoil, int outlineColor) {
      poseStack.pushPose();
      // The item occupies a 0 to 1 cube, so the model, centred on its origin, is moved to the
      // middle at 0.5.
      poseStack.translate(0.5D, 0.5D, 0.5D);
      // The GUI uses 2.0 and every other context uses 1.5. ModelInk's 4-pixel cube is 0.25 of a
      // block, so it shows as 0.5 in the GUI and 0.375 elsewhere.
      float scale = this.displayContext == ItemDisplayContext.GUI ? 2.0F : 1.5F;
      // Negating y turns the model's downward-pointing y axis upright. Z is negated only in the
      // GUI, which mirrors the tail box from the back to the front there.
      poseStack.scale(scale, -scale, this.displayContext == ItemDisplayContext.GUI ? -scale : scale);
      this.model.setupAnim(this.renderState);
      submitNodeCollector.submitModel(this.model, this.renderState, poseStack, TEXTURE, lightCoords, overlayCoords, outlineColor, null);
      // Foil adds a second pass of the same geometry with the glint render type and outline colour
      // −1.
      if (hasFoil) {
         submitNodeCollector.submitModel(this.model, this.renderState, poseStack, RenderTypes.entityGlint(), lightCoords, overlayCoords, -1, null);
      }

      poseStack.popPose();
   }

   @Override
   public ItemStack extractArgument(ItemStack input) {
      return input;
   }

   public void getExtents(Consumer<Vector3fc> output) {
      // The extents come from the model root under a fresh PoseStack, without the translate and
      // scale that submit applies.
      this.model.root().getExtentsForGui(new PoseStack(), output);
   }

   public static record Unbaked(ItemDisplayContext display) implements SpecialModelRenderer.Unbaked<ItemStack> {
      /**
       * The display field is optional and defaults to NONE. A definition without it gets scale 1.5
       * and no z flip.
       */
      public static final MapCodec<OrangeinkballItemRenderer.Unbaked> MAP_CODEC = RecordCodecBuilder.mapCodec((instance) -> instance.group(ItemDisplayContext.CODEC.optionalFieldOf("display", ItemDisplayContext.NONE).forGetter(OrangeinkballItemRenderer.Unbaked::display)).apply(instance, OrangeinkballItemRenderer.Unbaked::new));

      public MapCodec<OrangeinkballItemRenderer.Unbaked> type() {
         return MAP_CODEC;
      }

      public SpecialModelRenderer<ItemStack> bake(SpecialModelRenderer.BakingContext bakingContext) {
         // Each bake creates a new ModelInk from the current entity model set, so a resource
         // reload gives it fresh parts.
         return new OrangeinkballItemRenderer(new ModelInk(bakingContext.entityModelSet().bakeLayer(ModelInk.LAYER_LOCATION)), this.display);
      }
   }
}
