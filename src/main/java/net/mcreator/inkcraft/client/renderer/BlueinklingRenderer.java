package net.mcreator.inkcraft.client.renderer;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;
import net.mcreator.inkcraft.client.model.animations.InklingWalkAnimation;
import net.mcreator.inkcraft.client.player.InklingIdlePose;
import net.mcreator.inkcraft.client.player.ModelInklingFixed;
import net.mcreator.inkcraft.entity.BlueinklingEntity;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public class BlueinklingRenderer extends MobRenderer<BlueinklingEntity, ArmedEntityRenderState, ModelInklingFixed> {
	private final Identifier entityTexture = Identifier.parse("ink_craft:textures/entities/inkling_blue.png");

	public BlueinklingRenderer(EntityRendererProvider.Context context) {
		// The model and the idle pose are both built from the same baked root. 0.5 is the shadow
		// radius.
		super(context, new AnimatedModel(context.bakeLayer(ModelInklingFixed.LAYER_LOCATION)), 0.5f);
		// This layer reads the held-item fields filled in by extractArmedEntityRenderState.
		this.addLayer(new ItemInHandLayer(this));
	}

	@Override
	public ArmedEntityRenderState createRenderState() {
		return new ArmedEntityRenderState();
	}

	@Override
	public void extractRenderState(BlueinklingEntity entity, ArmedEntityRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		// Runs after super so the base fields are already set. It fills the hand-item data the
		// item layer draws.
		ArmedEntityRenderState.extractArmedEntityRenderState(entity, state, this.itemModelResolver, partialTick);
		// The model applies the walk animation only when this entry is present.
		state.setData(ENTITY_KEY, entity);
	}

	@Override
	public Identifier getTextureLocation(ArmedEntityRenderState state) {
		return entityTexture;
	}

	/**
	 * Layers the gun pose, the idle blend and the walk animation on top of
	 * the standard {@link ModelInklingFixed} pose.
	 */
	private static final class AnimatedModel extends ModelInklingFixed {
		private final KeyframeAnimation walkAnimation;
		private final InklingIdlePose idlePose;

		public AnimatedModel(ModelPart root) {
			super(root);
			this.walkAnimation = safeBake(InklingWalkAnimation.WALK);
			this.idlePose = new InklingIdlePose(root);
		}

		private KeyframeAnimation safeBake(AnimationDefinition source) {
			try {
				// Only IllegalArgumentException is caught. Any other bake failure still aborts
				// model construction.
				return source.bake(root);
			} catch (IllegalArgumentException e) {
				// Fall back to an empty animation so the model still renders.
				return new AnimationDefinition(0f, false, Map.of())
						.bake(root);
			}
		}

		@Override
		public void setupAnim(ArmedEntityRenderState state) {
			super.setupAnim(state);

			// Reset every part to its initial pose before posing this frame.
			this.root().getAllParts().forEach(ModelPart::resetPose);

			// Gun pose first, then the idle blend on top of it.
			poseForGun();

			// The idle is skipped entirely once walk speed reaches 0.25.
			idlePose.apply(state.walkAnimationSpeed, state.ageInTicks);

			// The entity is stored in the render state at extract time.
			BlueinklingEntity entity = state.getData(BlueinklingRenderer.ENTITY_KEY);
			if (entity != null) {
				// Applied last, so walk keyframes act on the gun and idle pose. Both scale factors
				// are fixed at 1.
				this.walkAnimation.applyWalk(state.walkAnimationPos, state.walkAnimationSpeed, 1.0f, 1.0f);
			}
		}
	}

	/** Render-state key carrying the entity from extraction to the model. */
	public static final RenderStateDataKey<BlueinklingEntity> ENTITY_KEY = RenderStateDataKey
			.create(() -> "ink_craft:blueinkling_entity");
}
