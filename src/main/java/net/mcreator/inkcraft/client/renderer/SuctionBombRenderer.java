/*
 * Draws a suction bomb. extractRenderState copies the interpolated rotations, the stuck flag and
 * the ink color into a SuctionBombRenderState. submit lowers the model, rotates it only while it
 * is not stuck, scales it, and chooses a texture by color id. The model is baked once in the
 * constructor and reused for each bomb drawn.
 */
package net.mcreator.inkcraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.inkcraft.entity.SuctionBombEntity;
import net.mcreator.inkcraft.suctionbomb.client.model.SuctionBombModel;
import net.mcreator.inkcraft.suctionbomb.client.model.SuctionBombRenderState;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public class SuctionBombRenderer extends EntityRenderer<SuctionBombEntity, SuctionBombRenderState> {

	/**
	 * The table is indexed by the color's id(), and its order differs from the splat bomb table:
	 * id 0 selects red here, while id 7 selects pink. An id outside 0 to 7 would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final Identifier[] TEXTURES = {
			Identifier.parse("ink_craft:textures/entities/suction_bomb_red.png"),
			Identifier.parse("ink_craft:textures/entities/suction_bomb_orange.png"),
			Identifier.parse("ink_craft:textures/entities/suction_bomb_yellow.png"),
			Identifier.parse("ink_craft:textures/entities/suction_bomb_green.png"),
			Identifier.parse("ink_craft:textures/entities/suction_bomb_cyan.png"),
			Identifier.parse("ink_craft:textures/entities/suction_bomb_blue.png"),
			Identifier.parse("ink_craft:textures/entities/suction_bomb_purple.png"),
			Identifier.parse("ink_craft:textures/entities/suction_bomb_pink.png")
	};

	private final SuctionBombModel model;

	public SuctionBombRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.model = new SuctionBombModel(context.bakeLayer(SuctionBombModel.LAYER_LOCATION));
		// Casts a shadow of radius 0.28 blocks.
		this.shadowRadius = 0.28F;
	}

	@Override
	public void submit(SuctionBombRenderState state, PoseStack poseStack,
					   SubmitNodeCollector submitNodeCollector, CameraRenderState camera) {
		// The push and pop keep all transforms local, and the shift below comes before the
		// rotations, so it moves along the unrotated vertical axis.
		poseStack.pushPose();
		// Shift the model down one block; a stuck bomb keeps its unrotated pose
		poseStack.translate(0.0, -1.0, 0.0);
		// A bomb in flight faces its interpolated yaw and pitch. For example, yRot 90 and xRot 0
		// give 0 degrees about Y and 90 degrees about Z.
		if (!state.stuck) {
			poseStack.mulPose(Axis.YP.rotationDegrees(state.yRot - 90.0F));
			poseStack.mulPose(Axis.ZP.rotationDegrees(90.0F + state.xRot));
		}
		// Shrinks the model to 82 percent on every axis.
		poseStack.scale(0.82F, 0.82F, 0.82F);
		model.setupAnim(state);
		submitNodeCollector.submitModel(model, state, poseStack,
				TEXTURES[state.color.id()], state.lightCoords, OverlayTexture.NO_OVERLAY,
				state.outlineColor, null);
		poseStack.popPose();
		// This runs after the pop, so the base renderer draws with the untransformed stack.
		super.submit(state, poseStack, submitNodeCollector, camera);
	}

	@Override
	public SuctionBombRenderState createRenderState() {
		return new SuctionBombRenderState();
	}

	@Override
	public void extractRenderState(SuctionBombEntity entity, SuctionBombRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		state.xRot = entity.getXRot(partialTick);
		state.yRot = entity.getYRot(partialTick);
		// The flag is refreshed every frame, so the pose switches as soon as the entity reports
		// that it is stuck.
		state.stuck = entity.isStuck();
		state.color = entity.getColor();
	}
}
