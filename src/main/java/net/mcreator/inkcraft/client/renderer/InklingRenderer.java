/*
 * Renders the Inkling mob with one fixed skin, the girl Inkling model and a held-item layer.
 * extractRenderState copies the entity's living and armed data, plus the entity itself under
 * ENTITY_KEY, into the render state. The model's setupAnim then poses itself from that state on
 * every frame.
 */
package net.mcreator.inkcraft.client.renderer;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;
import net.mcreator.inkcraft.client.model.animations.InklingWalkAnimation;
import net.mcreator.inkcraft.client.player.InklingIdlePose;
import net.mcreator.inkcraft.client.player.ModelInklingFixed;
import net.mcreator.inkcraft.entity.InklingEntity;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public class InklingRenderer extends MobRenderer<InklingEntity, ArmedEntityRenderState, ModelInklingFixed> {
	private final Identifier entityTexture = Identifier.parse("ink_craft:textures/entities/inkling.png");

	public InklingRenderer(EntityRendererProvider.Context context) {
		// 0.5 is the shadow radius. ItemInHandLayer draws the held items from the armed data that
		// is extracted below.
		super(context, new AnimatedModel(context.bakeLayer(ModelInklingFixed.LAYER_LOCATION)), 0.5f);
		this.addLayer(new ItemInHandLayer(this));
	}

	@Override
	public ArmedEntityRenderState createRenderState() {
		return new ArmedEntityRenderState();
	}

	@Override
	public void extractRenderState(InklingEntity entity, ArmedEntityRenderState state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		ArmedEntityRenderState.extractArmedEntityRenderState(entity, state, this.itemModelResolver, partialTicks);
		// Attaching the entity here is what lets setupAnim apply the walk animation; a state
		// without it gets only the idle pose.
		state.setData(ENTITY_KEY, entity);
	}

	@Override
	public Identifier getTextureLocation(ArmedEntityRenderState state) {
		return this.entityTexture;
	}

	/**
	 * Field initialisers run after super(root), so safeBake can use root. A definition that bake
	 * rejects with IllegalArgumentException becomes an empty animation.
	 */
	private static final class AnimatedModel extends ModelInklingFixed {
		private final KeyframeAnimation walkAnimation = safeBake(InklingWalkAnimation.WALK);
		private final InklingIdlePose idlePose;

		public AnimatedModel(ModelPart root) {
			super(root);
			this.idlePose = new InklingIdlePose(root);
		}

		private KeyframeAnimation safeBake(AnimationDefinition source) {
			try {
				return source.bake(this.root);
			} catch (final IllegalArgumentException exception) {
				return new AnimationDefinition(0f, false, Map.of()).bake(this.root);
			}
		}

		/**
		 * Every part is reset first because one model instance poses each Inkling in turn. The gun
		 * pose, idle pose and walk are then applied on top, in that order.
		 */
		@Override
		public void setupAnim(ArmedEntityRenderState state) {
			super.setupAnim(state);
			root().getAllParts().forEach(ModelPart::resetPose);
			poseForGun();
			idlePose.apply(state.walkAnimationSpeed, state.ageInTicks);
			InklingEntity entity = state.getData(ENTITY_KEY);
			if (entity != null) {
				walkAnimation.applyWalk(
						state.walkAnimationPos,
						state.walkAnimationSpeed,
						1.0F, 1.0F);
			}
		}
	}

	/**
	 * Key under which extractRenderState attaches the entity to the render state, named by a
	 * string id.
	 */
	public static final RenderStateDataKey<InklingEntity> ENTITY_KEY = RenderStateDataKey.create(() -> "ink_craft:inkling_entity");
}
