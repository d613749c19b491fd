/*
 * Draws the blue ink projectile with ModelInk and a blue texture. Each frame extractRenderState
 * copies the entity's interpolated pitch and yaw into an ArrowRenderState. submit then rotates the
 * pose by those angles, queues the model through the SubmitNodeCollector and hands the state to
 * the base renderer.
 */
package net.mcreator.inkcraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.inkcraft.client.model.ModelInk;
import net.mcreator.inkcraft.entity.BlueInkEntity;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public class BlueInkRenderer extends EntityRenderer<BlueInkEntity, ArrowRenderState> {
	private static final Identifier texture = Identifier.parse("ink_craft:textures/entities/ink_blue.png");
	private final ModelInk model;

	public BlueInkRenderer(EntityRendererProvider.Context context) {
		super(context);
		// The model layer is baked once when the renderer is constructed, and that one model is
		// reused for every ink entity it draws.
		model = new ModelInk(context.bakeLayer(ModelInk.LAYER_LOCATION));
	}

	@Override
	public void submit(ArrowRenderState state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState camera) {
		// The rotations are wrapped in push and pop, so super.submit, called afterward, sees the
		// pose stack without them.
		poseStack.pushPose();
		// The yaw is shifted by −90 and the pitch is applied as a roll after a 90° base. For yRot
		// 90 and xRot 0, that gives a 0° Y turn and a 90° Z turn.
		poseStack.mulPose(Axis.YP.rotationDegrees(state.yRot - 90));
		poseStack.mulPose(Axis.ZP.rotationDegrees(90 + state.xRot));
		model.setupAnim(state);
		submitNodeCollector.submitModel(model, state, poseStack, texture, state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor, null);
		poseStack.popPose();
		super.submit(state, poseStack, submitNodeCollector, camera);
	}

	@Override
	public ArrowRenderState createRenderState() {
		return new ArrowRenderState();
	}

	@Override
	public void extractRenderState(BlueInkEntity entity, ArrowRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		// partialTick blends the previous and current tick angles, so the projectile turns
		// smoothly between game ticks.
		state.xRot = entity.getXRot(partialTick);
		state.yRot = entity.getYRot(partialTick);
	}
}
