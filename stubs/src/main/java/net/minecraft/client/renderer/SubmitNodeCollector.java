// Stand-in for Minecraft's SubmitNodeCollector: records each model submitted into a frame instead of drawing it.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

import org.joml.Matrix4f;

import standin.Frame;

public class SubmitNodeCollector {
	private final Frame frame;
	private final List<Frame.SubmittedModel> into;
	private int entityId = -1;

	public SubmitNodeCollector(Frame frame, List<Frame.SubmittedModel> into) {
		this.frame = frame;
		this.into = into;
	}

	/** The entity whose models are submitted next, -1 for none. */
	public void setEntityId(int entityId) {
		this.entityId = entityId;
	}

	/** Asks for an asset (a path under assets/<namespace>/); the frame notes it if the mod does not ship it. */
	public void require(Identifier asset) {
		frame.require(asset);
	}

	public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, Identifier texture, int lightCoords, int overlayCoords, int outlineColor, Object crumblingOverlay) {
		submitModel(model, state, poseStack, RenderTypes.entityCutout(texture), lightCoords, overlayCoords, -1, outlineColor, crumblingOverlay);
	}

	public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords, int outlineColor, Object crumblingOverlay) {
		submitModel(model, state, poseStack, renderType, lightCoords, overlayCoords, -1, outlineColor, crumblingOverlay);
	}

	/** Poses the model from the state, as the game does when it draws a submitted model, and records it with the pose of each box it shows. */
	public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords, int tintColor, int outlineColor, Object crumblingOverlay) {
		model.setupAnim(state);
		if (renderType.texture() != null)
			require(renderType.texture());
		List<Matrix4f> cubes = new ArrayList<>();
		model.root().visit(new PoseStack(), (pose, cube) -> cubes.add(new Matrix4f(pose.pose())));
		into.add(new Frame.SubmittedModel(model.getClass(), renderType.texture(), renderType.name(), tintColor, lightCoords, entityId, cubes, new Matrix4f(poseStack.last().pose())));
	}

	/** Records a plain item model (one without a special renderer), named by its model id. */
	public void submitItem(PoseStack poseStack, Identifier itemModel, int lightCoords) {
		into.add(new Frame.SubmittedModel(null, itemModel, "item", -1, lightCoords, entityId, List.of(), new Matrix4f(poseStack.last().pose())));
	}
}
