// Stand-in for Minecraft's ItemInHandLayer: submits the items of an armed entity's hands at its hands.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;

public class ItemInHandLayer<S extends ArmedEntityRenderState, M extends EntityModel<S>> extends RenderLayer<S, M> {
	public ItemInHandLayer(RenderLayerParent<S, M> renderer) {
		super(renderer);
	}

	@Override
	public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, S state, float yRot, float xRot) {
		submitHand(state.rightHandItemState, -1F, poseStack, submitNodeCollector, lightCoords, state.outlineColor);
		submitHand(state.leftHandItemState, 1F, poseStack, submitNodeCollector, lightCoords, state.outlineColor);
	}

	/** At the end of a humanoid's arm hanging down (six pixels to the side, twelve below the shoulders), pointing forward. */
	private static void submitHand(ItemStackRenderState item, float side, PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, int outlineColor) {
		if (item.isEmpty())
			return;
		poseStack.pushPose();
		poseStack.translate(side * 6F / 16F, 12F / 16F, -2F / 16F);
		poseStack.mulPose(Axis.XP.rotationDegrees(-90F));
		item.submit(poseStack, collector, lightCoords, OverlayTexture.NO_OVERLAY, outlineColor);
		poseStack.popPose();
	}
}
