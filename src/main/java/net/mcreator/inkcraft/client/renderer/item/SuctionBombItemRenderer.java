/*
 * Draws the suction bomb item as its animated entity model, with a texture chosen per bomb color.
 * A codec reads an optional color index and display context into the Unbaked record, and bake
 * resolves the color, bakes the model layer and creates a renderer fixed to that context. Every
 * submit shifts and scales the model for the context, advances the animation age from the
 * renderer's creation time and runs setupAnim. It then queues the textured model and, for foiled
 * stacks, a glint overlay, all through one shared render state held by the renderer.
 */
package net.mcreator.inkcraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.inkcraft.suctionbomb.SuctionBombColor;
import net.mcreator.inkcraft.suctionbomb.client.model.SuctionBombModel;
import net.mcreator.inkcraft.suctionbomb.client.model.SuctionBombRenderState;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3fc;

@Environment(value = EnvType.CLIENT)
public class SuctionBombItemRenderer implements SpecialModelRenderer<ItemStack> {
   private final SuctionBombModel model;
   private final Identifier texture;
   private final ItemDisplayContext displayContext;
   /**
    * Shared by every submit on this renderer: color is set once below and ageInTicks is rewritten
    * before each draw.
    */
   private final SuctionBombRenderState renderState = new SuctionBombRenderState();
   /**
    * Start time for the animation clock, taken when the renderer is constructed, so separate baked
    * renderers animate independently.
    */
   private final long start = System.currentTimeMillis();

   private SuctionBombItemRenderer(SuctionBombModel model, SuctionBombColor color, ItemDisplayContext displayContext) {
      this.model = model;
      // The texture name is derived from the color's serialized name, so a png must exist for each
      // color.
      this.texture = Identifier.parse("ink_craft:textures/entities/suction_bomb_" + color.serializedName() + ".png");
      this.displayContext = displayContext;
      this.renderState.color = color;
   }

   @Override
   public void submit(ItemStack item, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, int overlayCoords, boolean hasFoil, int outlineColor) {
      poseStack.pushPose();
      // Inventory-style contexts (GUI and FIXED) use y 1.45 and the rest use y 1.75; x and z of
      // 0.5 center the model.
      poseStack.translate(0.5D, isInventory(this.displayContext) ? 1.45D : 1.75D, 0.5D);
      float scale = this.displayContext == ItemDisplayContext.GUI ? 0.64F : 0.56F;
      // The y axis is negated to stand the entity model upright, and z is negated only in GUI: GUI
      // gets (0.64, -0.64, -0.64), others (0.56, -0.56, 0.56).
      poseStack.scale(scale, -scale, this.displayContext == ItemDisplayContext.GUI ? -scale : scale);
      // Milliseconds divided by 50 give ticks, so 2500 ms elapsed yields 50.0; it is set before
      // setupAnim, which reads it.
      this.renderState.ageInTicks = (System.currentTimeMillis() - this.start) / 50.0F;
      this.model.setupAnim(this.renderState);
      submitNodeCollector.submitModel(this.model, this.renderState, poseStack, this.texture, lightCoords, overlayCoords, outlineColor, null);
      if (hasFoil) {
         // Repeats the draw with the glint render type for foiled stacks, passing -1 as the
         // outline color.
         submitNodeCollector.submitModel(this.model, this.renderState, poseStack, RenderTypes.entityGlint(), lightCoords, overlayCoords, -1, null);
      }

      // Restores the pose pushed at the start, so the transforms do not leak to the caller.
      poseStack.popPose();
   }

   @Override
   public ItemStack extractArgument(ItemStack input) {
      return input;
   }

   public void getExtents(Consumer<Vector3fc> output) {
      // Reports the model's extents from its root under an identity pose, not the transformed pose
      // used in submit.
      this.model.root().getExtentsForGui(new PoseStack(), output);
   }

   private static boolean isInventory(ItemDisplayContext type) {
      return type == ItemDisplayContext.GUI || type == ItemDisplayContext.FIXED;
   }

   public static record Unbaked(int index, ItemDisplayContext display) implements SpecialModelRenderer.Unbaked<ItemStack> {
      /**
       * Index is optional and defaults to 0, and encoding drops it when it is 0, so an index of 4
       * is written out while 0 is not; display falls back to NONE when missing.
       */
      public static final MapCodec<SuctionBombItemRenderer.Unbaked> MAP_CODEC = RecordCodecBuilder.mapCodec((instance) -> instance.group(ExtraCodecs.NON_NEGATIVE_INT.optionalFieldOf("index").xmap((optional) -> {
         return optional.orElse(0);
      }, (integer) -> {
         return integer == 0 ? Optional.empty() : Optional.of(integer);
      }).forGetter(SuctionBombItemRenderer.Unbaked::index), ItemDisplayContext.CODEC.optionalFieldOf("display", ItemDisplayContext.NONE).forGetter(SuctionBombItemRenderer.Unbaked::display)).apply(instance, SuctionBombItemRenderer.Unbaked::new));

      public MapCodec<SuctionBombItemRenderer.Unbaked> type() {
         return MAP_CODEC;
      }

      public SpecialModelRenderer<ItemStack> bake(SpecialModelRenderer.BakingContext bakingContext) {
         // The color is looked up from the index once per bake, and the new renderer keeps it.
         SuctionBombColor color = SuctionBombColor.byId(this.index);
         return new SuctionBombItemRenderer(new SuctionBombModel(bakingContext.entityModelSet().bakeLayer(SuctionBombModel.LAYER_LOCATION)), color, this.display);
      }
   }
}
