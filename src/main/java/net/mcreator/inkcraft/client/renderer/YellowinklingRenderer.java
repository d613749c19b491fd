/*
 * Draws the yellow inkling mob with the shared inkling model, a fixed yellow texture and a
 * held-item layer. Each frame, extractRenderState fills an ArmedEntityRenderState from the entity,
 * including its hand items, and tags the state with the entity under ENTITY_KEY. The nested
 * model's setupAnim reads that state to reset, pose and animate the parts, and it runs the walk
 * cycle only when the tag is present.
 */
package net.mcreator.inkcraft.client.renderer;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;
import net.mcreator.inkcraft.client.model.animations.InklingWalkAnimation;
import net.mcreator.inkcraft.client.player.InklingIdlePose;
import net.mcreator.inkcraft.client.player.ModelInklingFixed;
import net.mcreator.inkcraft.entity.YellowinklingEntity;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public class YellowinklingRenderer
		extends MobRenderer<YellowinklingEntity, ArmedEntityRenderState, ModelInklingFixed> {

	private final Identifier entityTexture = Identifier.parse("ink_craft:textures/entities/inkling_yellow.png");

	public YellowinklingRenderer(EntityRendererProvider.Context context) {
		// The model is built on the baked inkling layer, and 0.5F is the shadow radius.
		super(context, new AnimatedModel(context.bakeLayer(ModelInklingFixed.LAYER_LOCATION)), 0.5F);
		// Draws the items that extractRenderState copied into the state in the model's hands.
		addLayer(new ItemInHandLayer<>(this));
	}

	@Override
	public ArmedEntityRenderState createRenderState() {
		return new ArmedEntityRenderState();
	}

	@Override
	public void extractRenderState(YellowinklingEntity entity, ArmedEntityRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		ArmedEntityRenderState.extractArmedEntityRenderState(entity, state, this.itemModelResolver, partialTick);
		// The entity is stored last so that setupAnim can find it; a state filled by other code
		// lacks this key and skips the walk cycle.
		state.setData(ENTITY_KEY, entity);
	}

	@Override
	public Identifier getTextureLocation(ArmedEntityRenderState state) {
		return entityTexture;
	}

	private static final class AnimatedModel extends ModelInklingFixed {

		/**
		 * Field initializers run after super(root) returns, so root is already set when this
		 * bakes.
		 */
		private final KeyframeAnimation walkAnimation = safeBake(InklingWalkAnimation.WALK);
		private final InklingIdlePose idlePose;

		public AnimatedModel(ModelPart root) {
			super(root);
			this.idlePose = new InklingIdlePose(root);
		}

		private KeyframeAnimation safeBake(AnimationDefinition source) {
			try {
				return source.bake(root);
			} catch (IllegalArgumentException ignored) {
				// If baking against this root throws IllegalArgumentException, an empty,
				// zero-length, non-looping definition is baked instead, so the walk step moves no
				// parts and construction does not fail.
				return new AnimationDefinition(0.0F, false, Map.of()).bake(root);
			}
		}

		@Override
		public void setupAnim(ArmedEntityRenderState renderState) {
			super.setupAnim(renderState);
			// Returns every part to its default pose so transforms from super and from earlier
			// frames do not pile up before the steps below are applied in order.
			root().getAllParts().forEach(ModelPart::resetPose);
			poseForGun();
			// Idle motion is driven by walk speed and age in ticks, and the walk cycle is layered
			// on top of it afterwards.
			idlePose.apply(renderState.walkAnimationSpeed, renderState.ageInTicks);
			YellowinklingEntity entity = renderState.getData(YellowinklingRenderer.ENTITY_KEY);
			if (entity != null) {
				walkAnimation.applyWalk(renderState.walkAnimationPos, renderState.walkAnimationSpeed, 1.0F, 1.0F);
			}
		}
	}

	/**
	 * The key's id is fixed per mob, and the key is static, so it exists before any instance fills
	 * a state.
	 */
	public static final RenderStateDataKey<YellowinklingEntity> ENTITY_KEY = RenderStateDataKey.create(() -> "ink_craft:yellowinkling_entity");
}
