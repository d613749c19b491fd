/*
 * Draws players who have an Inkling colour as an Inkling or a squid in place of the vanilla body.
 * init registers the two Inkling model layers and a render-layer callback. For each player
 * renderer, that callback swaps in TransformAwarePlayerModel, which hides the vanilla body while
 * the player has a colour, and adds InklingLayer, which draws the replacement model. Both look the
 * player up by the render state's id in the client level and read the colour through
 * InklingTransformation, so hiding and replacing switch together. Crouching selects the squid;
 * otherwise gender picks the boy or girl model, each re-posed on every frame by its own setupAnim.
 */
package net.mcreator.inkcraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Field;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.mcreator.inkcraft.client.model.ModelSquid;
import net.mcreator.inkcraft.client.model.animations.InklingWalkAnimation;
import net.mcreator.inkcraft.client.player.InklingIdlePose;
import net.mcreator.inkcraft.client.player.ModelInklingBoy;
import net.mcreator.inkcraft.client.player.ModelInklingFixed;
import net.mcreator.inkcraft.respawner.InkRespawnSequence;
import net.mcreator.inkcraft.respawner.InkRespawnerParticles;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.client.Minecraft;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

@Environment(EnvType.CLIENT)
public final class InklingPlayerRenderer {
	/**
	 * Used for both humanoid models during the respawn ink flash, in place of the colour-specific
	 * skin.
	 */
	private static final Identifier RESPAWN_INK_TEXTURE =
			Identifier.parse("ink_craft:textures/entities/respawn_ink_silhouette.png");
	/**
	 * Read and set only inside the synchronized init, so concurrent callers see a single
	 * registration.
	 */
	private static boolean initialized;

	private InklingPlayerRenderer() {
	}

	/**
	 * Later calls return at once, so the model layers and the callback are registered only once; a
	 * second registration would add a duplicate InklingLayer to every player renderer.
	 */
	public static synchronized void init() {
		if (initialized) {
			return;
		}
		initialized = true;
		ModelLayerRegistry.registerModelLayer(ModelInklingBoy.LAYER_LOCATION,
				ModelInklingBoy::createBodyLayer);
		ModelLayerRegistry.registerModelLayer(ModelInklingFixed.LAYER_LOCATION,
				ModelInklingFixed::createBodyLayer);
		// Fired for each living-entity renderer as it is built, and only AvatarRenderer instances
		// (the player renderers) are changed. The Inkling and boy layers baked here are the ones
		// registered just above, so those registrations must come first.
		LivingEntityRenderLayerRegistrationCallback.EVENT.register((entityType, entityRenderer, registrationHelper, context) -> {
			if (entityRenderer instanceof AvatarRenderer<?> avatarRenderer) {
				installTransformAwarePlayerModel(avatarRenderer);
				// Typed view of the renderer as the parent that the layer constructor expects.
				RenderLayerParent<AvatarRenderState, PlayerModel> parent = avatarRenderer;
				registrationHelper.register(new InklingLayer(parent,
						context.bakeLayer(ModelInklingFixed.LAYER_LOCATION),
						context.bakeLayer(ModelInklingBoy.LAYER_LOCATION),
						context.bakeLayer(ModelSquid.LAYER_LOCATION)));
			}
		});
	}

	// Replaces the renderer's player model with one that hides the vanilla body while transformed.
	private static void installTransformAwarePlayerModel(AvatarRenderer<?> renderer) {
		PlayerModel currentModel = renderer.getModel();
		// A renderer that already holds the wrapper is left alone, so a repeated pass does not
		// wrap it again.
		if (currentModel instanceof TransformAwarePlayerModel) {
			return;
		}
		try {
			// The first boolean field of PlayerModel is taken as the slim-arms flag.
			Field slimField = null;
			for (Field field : PlayerModel.class.getDeclaredFields()) {
				if (field.getType() == boolean.class) {
					slimField = field;
					break;
				}
			}
			if (slimField == null) {
				throw new NoSuchFieldException("PlayerModel slim flag");
			}
			slimField.setAccessible(true);

			// The first field of LivingEntityRenderer whose type is an EntityModel is taken as the
			// renderer's model field and is overwritten below.
			Field modelField = null;
			for (Field field : LivingEntityRenderer.class.getDeclaredFields()) {
				if (EntityModel.class.isAssignableFrom(field.getType())) {
					modelField = field;
					break;
				}
			}
			if (modelField == null) {
				throw new NoSuchFieldException("LivingEntityRenderer model");
			}
			modelField.setAccessible(true);
			// The replacement reuses the current model's root part and slim flag, so it draws the
			// same geometry. From then on, getModel() returns the wrapper.
			modelField.set(renderer, new TransformAwarePlayerModel(
					currentModel.root(), slimField.getBoolean(currentModel)));
		} catch (ReflectiveOperationException exception) {
			// Any reflective failure is rethrown unchecked, which aborts the registration
			// callback.
			throw new IllegalStateException("Unable to install the Inkling player renderer", exception);
		}
	}

	private static final class TransformAwarePlayerModel extends PlayerModel {
		private TransformAwarePlayerModel(ModelPart root, boolean slim) {
			super(root, slim);
		}

		/**
		 * One model instance is shared by every player this renderer draws. Visibility is
		 * therefore reset to true after the vanilla pose and only then cleared for a coloured
		 * player; without the reset, one transformed player would hide every player drawn after
		 * them. With no client level, the body stays visible.
		 */
		@Override
		public void setupAnim(AvatarRenderState state) {
			super.setupAnim(state);
			root().visible = true;
			Minecraft minecraft = Minecraft.getInstance();
			if (minecraft.level == null) {
				return;
			}
			Entity entity = minecraft.level.getEntity(state.id);
			if (entity instanceof AbstractClientPlayer player
					&& InklingTransformation.getColor(player).isPresent()) {
				root().visible = false;
			}
		}
	}

	/**
	 * Holds one girl, one boy and one squid model, all re-posed for each player on every call.
	 */
	private static final class InklingLayer extends RenderLayer<AvatarRenderState, PlayerModel> {
		private final AnimatedModel inklingModel;
		private final AnimatedBoyModel boyInklingModel;
		private final ModelSquid squidModel;

		private InklingLayer(
				RenderLayerParent<AvatarRenderState, PlayerModel> parent,
				ModelPart inklingRoot,
				ModelPart boyInklingRoot,
				ModelPart squidRoot) {
			super(parent);
			this.inklingModel = new AnimatedModel(inklingRoot);
			this.boyInklingModel = new AnimatedBoyModel(boyInklingRoot);
			this.squidModel = new ModelSquid(squidRoot);
		}

		@Override
		public void submit(
				PoseStack poseStack,
				SubmitNodeCollector submitNodeCollector,
				int lightCoords,
				AvatarRenderState state,
				float yRot,
				float xRot) {
			// With no level, a non-player entity or no colour, nothing is drawn and the vanilla
			// body remains the only output.
			Minecraft minecraft = Minecraft.getInstance();
			if (minecraft.level == null) {
				return;
			}
			Entity entity = minecraft.level.getEntity(state.id);
			if (!(entity instanceof AbstractClientPlayer player)) {
				return;
			}
			InklingColor color = InklingTransformation.getColor(player).orElse(null);
			if (color == null) {
				return;
			}
			if (state.isCrouching) {
				// resetPose first clears a wall-swim rotation left over from an earlier player or
				// frame. Only while wall swimming is the body then turned by -90 degrees about X
				// and moved to y 16.
				squidModel.bb_main.resetPose();
				if (InklingTransformation.isSquidWallSwimming(player)) {
					squidModel.bb_main.xRot = -Mth.HALF_PI;
					squidModel.bb_main.y = 16.0F;
				}
				// For a colour whose id() is c, the skin is
				// ink_craft:textures/entities/c_squid.png. The tint -1 is opaque white, which
				// leaves the texture colours unchanged.
				Identifier squidTexture =
						Identifier.parse("ink_craft:textures/entities/" + color.id() + "_squid.png");
				renderColoredCutoutModel(squidModel, squidTexture, poseStack, submitNodeCollector,
						lightCoords, state, -1, 0);
			} else {
				// During the ink flash, the tint is the ink RGB with alpha forced to full, and the
				// light is 0x00f000f0, full block and sky light, so the model draws at full
				// brightness whatever its surroundings. Otherwise the tint is -1 and the world
				// light applies.
				boolean inkFlash = InkRespawnSequence.isInkFlash(player);
				int renderColor =
						inkFlash ? (0xff000000 | InkRespawnerParticles.inkRgb(color)) : -1;
				int renderLight = inkFlash ? 0x00f000f0 : lightCoords;
				if (InklingTransformation.isMale(player)) {
					// For colour id c, the boy skin is inkling_boy_c.png, unless the flash texture
					// replaces it.
					Identifier texture = inkFlash
							? RESPAWN_INK_TEXTURE
							: Identifier.parse(
									"ink_craft:textures/entities/inkling_boy_" + color.id() + ".png");
					renderColoredCutoutModel(boyInklingModel, texture, poseStack, submitNodeCollector,
							renderLight, state, renderColor, 0);
				} else {
					// The girl skin file name comes whole from color.textureName().
					Identifier texture = inkFlash ? RESPAWN_INK_TEXTURE
							: Identifier.parse("ink_craft:textures/entities/" + color.textureName());
					renderColoredCutoutModel(inklingModel, texture, poseStack, submitNodeCollector,
							renderLight, state, renderColor, 0);
				}
			}
		}
	}

	/**
	 * Field initialisers run after super(root), so safeBake can already use root when
	 * walkAnimation is built.
	 */
	private static final class AnimatedModel extends ModelInklingFixed {
		private final KeyframeAnimation walkAnimation = safeBake(InklingWalkAnimation.WALK);
		private final InklingIdlePose idlePose;

		private AnimatedModel(ModelPart root) {
			super(root);
			this.idlePose = new InklingIdlePose(root);
		}

		/**
		 * If bake throws IllegalArgumentException, an empty zero-length animation is baked
		 * instead, so the walk step still runs but moves nothing.
		 */
		private KeyframeAnimation safeBake(AnimationDefinition source) {
			try {
				return source.bake(root);
			} catch (final IllegalArgumentException exception) {
				return new AnimationDefinition(0.0F, false, Map.of()).bake(root);
			}
		}

		/**
		 * Each frame starts from the rest pose of every part, then adds the gun pose, then the
		 * idle pose from walk speed and age, and last the walk keyframes at walk position and
		 * speed. Each step builds on the one before, so reordering changes the final pose.
		 */
		@Override
		public void setupAnim(ArmedEntityRenderState state) {
			super.setupAnim(state);
			root().getAllParts().forEach(ModelPart::resetPose);
			poseForGun();
			idlePose.apply(state.walkAnimationSpeed, state.ageInTicks);
			walkAnimation.applyWalk(state.walkAnimationPos, state.walkAnimationSpeed, 1.0F, 1.0F);
		}
	}

	/**
	 * Same posing and fallback as AnimatedModel, applied to the boy geometry.
	 */
	private static final class AnimatedBoyModel extends ModelInklingBoy {
		private final KeyframeAnimation walkAnimation = safeBake(InklingWalkAnimation.WALK);
		private final InklingIdlePose idlePose;

		private AnimatedBoyModel(ModelPart root) {
			super(root);
			this.idlePose = new InklingIdlePose(root);
		}

		private KeyframeAnimation safeBake(AnimationDefinition source) {
			try {
				return source.bake(root);
			} catch (final IllegalArgumentException exception) {
				return new AnimationDefinition(0.0F, false, Map.of()).bake(root);
			}
		}

		@Override
		public void setupAnim(ArmedEntityRenderState state) {
			super.setupAnim(state);
			root().getAllParts().forEach(ModelPart::resetPose);
			poseForGun();
			idlePose.apply(state.walkAnimationSpeed, state.ageInTicks);
			walkAnimation.applyWalk(state.walkAnimationPos, state.walkAnimationSpeed, 1.0F, 1.0F);
		}
	}
}
