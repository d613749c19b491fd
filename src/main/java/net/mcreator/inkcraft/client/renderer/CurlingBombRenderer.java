/*
 * Renders the curling bomb entity by copying its interpolated pitch and yaw, its gliding flag and
 * its color into a CurlingBombRenderState during extraction, then posing, scaling and texturing
 * the model from that state alone in submit. The color's id picks one of eight textures. Pitch is
 * applied only while the bomb is not gliding.
 */
package net.mcreator.inkcraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.inkcraft.curlingbomb.client.model.CurlingBombModel;
import net.mcreator.inkcraft.curlingbomb.client.model.CurlingBombRenderState;
import net.mcreator.inkcraft.entity.CurlingBombEntity;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public class CurlingBombRenderer extends EntityRenderer<CurlingBombEntity, CurlingBombRenderState> {

    /**
     * submit indexes this array with the color's id(), so id n gets entry n; any id outside 0 to 7
     * would throw ArrayIndexOutOfBoundsException.
     */
    private static final Identifier[] TEXTURES = new Identifier[]{
            Identifier.parse("ink_craft:textures/entities/curling_bomb_red.png"),
            Identifier.parse("ink_craft:textures/entities/curling_bomb_orange.png"),
            Identifier.parse("ink_craft:textures/entities/curling_bomb_yellow.png"),
            Identifier.parse("ink_craft:textures/entities/curling_bomb_green.png"),
            Identifier.parse("ink_craft:textures/entities/curling_bomb_cyan.png"),
            Identifier.parse("ink_craft:textures/entities/curling_bomb_blue.png"),
            Identifier.parse("ink_craft:textures/entities/curling_bomb_purple.png"),
            Identifier.parse("ink_craft:textures/entities/curling_bomb_pink.png")
    };

    private final CurlingBombModel model;

    public CurlingBombRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new CurlingBombModel(context.bakeLayer(CurlingBombModel.LAYER_LOCATION));
        this.shadowRadius = 0.34f;
    }

    @Override
    public void submit(CurlingBombRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraState) {
        // The transforms below are pushed and popped around the model so the base submit call
        // afterwards sees the stack exactly as it came in.
        poseStack.pushPose();
        poseStack.translate(0.0, -1.0, 0.0);
        // A yaw of 90 gives a 90 degree turn, while a yaw of 0 gives a full 180 degree turn.
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0f - state.yRot));
        // While gliding, pitch is dropped, so yaw alone orients the model.
        if (!state.gliding) {
            poseStack.mulPose(Axis.XP.rotationDegrees(state.xRot));
        }
        poseStack.scale(0.9f, 0.9f, 0.9f);
        model.setupAnim(state);
        collector.submitModel(model, state, poseStack, TEXTURES[state.color.id()],
                state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor, null);
        poseStack.popPose();
        super.submit(state, poseStack, collector, cameraState);
    }

    @Override
    public CurlingBombRenderState createRenderState() {
        return new CurlingBombRenderState();
    }

    @Override
    public void extractRenderState(CurlingBombEntity entity, CurlingBombRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // Reading rotation at the partial tick smooths the motion between game ticks.
        state.xRot = entity.getXRot(partialTick);
        state.yRot = entity.getYRot(partialTick);
        state.gliding = entity.isGliding();
        state.color = entity.getColor();
    }

}
