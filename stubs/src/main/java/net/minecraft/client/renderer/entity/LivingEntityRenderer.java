// Stand-in for Minecraft's LivingEntityRenderer: poses its model from the state, submits it with the state's texture, then its layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends EntityRenderer<T, S>
		implements RenderLayerParent<S, M> {
	protected M model;
	protected final ItemModelResolver itemModelResolver;
	private final List<RenderLayer<S, M>> layers = new ArrayList<>();

	protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.itemModelResolver = context.getItemModelResolver();
		this.shadowRadius = shadowRadius;
	}

	public final boolean addLayer(RenderLayer<S, M> layer) {
		return layers.add(layer);
	}

	@Override
	public M getModel() {
		return model;
	}

	public abstract Identifier getTextureLocation(S state);

	@Override
	public void extractRenderState(T entity, S state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		state.bodyRot = entity.getPreciseBodyRotation(partialTick);
		state.yRot = entity.getYHeadRot() - state.bodyRot;
		state.xRot = entity.getXRot(partialTick);
		state.walkAnimationPos = entity.walkAnimation.position(partialTick);
		state.walkAnimationSpeed = entity.walkAnimation.speed(partialTick);
		state.isCrouching = entity.isCrouching();
	}

	/** Turns to the body's yaw and flips into model space (y down, feet at 24 pixels), then submits the model and each layer. */
	@Override
	public void submit(S state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState camera) {
		poseStack.pushPose();
		// Only the body yaw; Minecraft also turns dying, sleeping and spin-attacking entities at
		// this point.
		poseStack.mulPose(Axis.YP.rotationDegrees(180F - state.bodyRot));
		poseStack.scale(-1F, -1F, 1F);
		poseStack.translate(0.0, -1.5, 0.0);
		model.setupAnim(state);
		// The overlay is always NO_OVERLAY, while Minecraft's renderer picks one that tints hurt
		// or dying entities red.
		submitNodeCollector.submitModel(model, state, poseStack, RenderTypes.entityCutout(getTextureLocation(state)), state.lightCoords, OverlayTexture.NO_OVERLAY,
				-1, state.outlineColor, null);
		for (RenderLayer<S, M> layer : layers)
			layer.submit(poseStack, submitNodeCollector, state.lightCoords, state, state.yRot, state.xRot);
		poseStack.popPose();
		super.submit(state, poseStack, submitNodeCollector, camera);
	}
}
