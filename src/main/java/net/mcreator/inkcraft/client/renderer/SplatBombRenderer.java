/*
 * Draws a thrown splat bomb. extractRenderState copies the entity's partial-tick rotations and ink
 * color into a SplatBombRenderState, and submit turns that state into a rotated, scaled model with
 * a texture matched to the color. The model is baked once in the constructor and reused for each
 * bomb this renderer draws.
 */
package net.mcreator.inkcraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.inkcraft.entity.SplatBombEntity;
import net.mcreator.inkcraft.splatbomb.client.model.SplatBombModel;
import net.mcreator.inkcraft.splatbomb.client.model.SplatBombRenderState;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public class SplatBombRenderer extends EntityRenderer<SplatBombEntity, SplatBombRenderState> {

	/**
	 * The table is indexed by the color's id(), so its order must follow those ids: id 5 picks the
	 * purple texture here, and an id outside 0 to 7 would throw ArrayIndexOutOfBoundsException.
	 */
	private static final Identifier[] TEXTURES = {
			Identifier.parse("ink_craft:textures/entities/splat_bomb_orange.png"),
			Identifier.parse("ink_craft:textures/entities/splat_bomb_pink.png"),
			Identifier.parse("ink_craft:textures/entities/splat_bomb_blue.png"),
			Identifier.parse("ink_craft:textures/entities/splat_bomb_yellow.png"),
			Identifier.parse("ink_craft:textures/entities/splat_bomb_green.png"),
			Identifier.parse("ink_craft:textures/entities/splat_bomb_purple.png"),
			Identifier.parse("ink_craft:textures/entities/splat_bomb_cyan.png"),
			Identifier.parse("ink_craft:textures/entities/splat_bomb_red.png")
	};

	private final SplatBombModel model;

	public SplatBombRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.model = new SplatBombModel(context.bakeLayer(SplatBombModel.LAYER_LOCATION));
		// Casts a shadow a quarter block in radius under the bomb.
		this.shadowRadius = 0.25F;
	}

	@Override
	public void submit(SplatBombRenderState state, PoseStack poseStack,
					   SubmitNodeCollector submitNodeCollector, CameraRenderState camera) {
		// The push here and the pop below keep the rotation and scale local to this model.
		poseStack.pushPose();
		// Yaw is offset by 90 degrees, then pitch is turned about Z. For example, yRot 90 and xRot
		// 0 give 0 degrees about Y and 90 degrees about Z.
		poseStack.mulPose(Axis.YP.rotationDegrees(state.yRot - 90.0F));
		poseStack.mulPose(Axis.ZP.rotationDegrees(90.0F + state.xRot));
		
		// Shrinks the model to 90 percent on every axis.
		poseStack.scale(0.9F, 0.9F, 0.9F);
		
		model.setupAnim(state);
		submitNodeCollector.submitModel(model, state, poseStack,
				TEXTURES[state.color.id()], state.lightCoords, OverlayTexture.NO_OVERLAY,
				state.outlineColor, null);
		poseStack.popPose();
		// This runs after the pop, so the base renderer's own submissions use the untransformed
		// stack.
		super.submit(state, poseStack, submitNodeCollector, camera);
	}

	@Override
	public SplatBombRenderState createRenderState() {
		return new SplatBombRenderState();
	}

	@Override
	public void extractRenderState(SplatBombEntity entity, SplatBombRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		// Rotations are read at the partial tick so the model moves smoothly between ticks.
		state.xRot = entity.getXRot(partialTick);
		state.yRot = entity.getYRot(partialTick);
		state.color = entity.getColor();
	}
}
