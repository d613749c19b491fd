// Stand-in for Minecraft's RenderLayer: something drawn over a living entity's model each frame.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public abstract class RenderLayer<S extends EntityRenderState, M extends EntityModel<? super S>> {
	/**
	 * Drops the parent, unlike Minecraft's RenderLayer, which keeps it for getParentModel.
	 */
	protected RenderLayer(RenderLayerParent<S, M> renderer) {
	}

	public abstract void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, S state, float yRot, float xRot);

	/** Submits another model, as it is posed, with a texture and a tint; the order among submissions is not kept. */
	protected static <S extends EntityRenderState> void renderColoredCutoutModel(EntityModel<S> model, Identifier texture, PoseStack poseStack,
			SubmitNodeCollector submitNodeCollector, int lightCoords, S state, int color, int order) {
		submitNodeCollector.submitModel(model, state, poseStack, RenderTypes.entityCutout(texture), lightCoords, OverlayTexture.NO_OVERLAY, color, 0, null);
	}
}
