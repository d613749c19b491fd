package net.mcreator.inkcraft.client.player;

import net.mcreator.inkcraft.client.model.animations.InklingIdleAnimation;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

/**
 * Blends the inkling idle animation onto the model, weighted so it fades out
 * as the walk speed rises.
 *
 * <p>Weight = {@code 1 - clamp(walkSpeed * 4)}, so the idle is fully gone at a
 * quarter of full walk speed.
 */
public final class InklingIdlePose {

	/** Baked idle animation. */
	private final KeyframeAnimation animation;

	/** Parts blended back toward their rest pose while the idle is active. */
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightForearm;
	private final ModelPart leftForearm;

	/**
	 * Part names are matched exactly, including case ("L_arm" but "R_Arm"), and the two forearms
	 * sit under different child names.
	 */
	public InklingIdlePose(ModelPart root) {
		this.animation = InklingIdleAnimation.IDLE.bake(root);
		ModelPart top = root.getChild("Top");
		this.rightArm = top.getChild("R_Arm");
		this.leftArm = top.getChild("L_arm");
		this.rightForearm = rightArm.getChild("Bottom2");
		this.leftForearm = leftArm.getChild("Bottom");
	}

	/**
	 * Blend the idle motion, at the entity's age, onto the already posed model.
	 */
	public void apply(float walkSpeed, float ageInTicks) {
		// The weight falls linearly with walk speed: 0 gives 1.0, 0.1 gives 0.6, and 0.25 or more
		// gives 0.
		float weight = 1.0f - Math.clamp(walkSpeed * 4.0f, 0.0f, 1.0f);
		// At zero weight nothing is touched, so the walking pose stays exactly as posed before
		// this call.
		if (weight <= 0.0f) return;

		// Pull the arms and forearms toward their initial pose, then apply
		// the idle clip on top with the same weight.
		blendRotationToRest(rightArm, weight);
		blendRotationToRest(leftArm, weight);
		blendRotationToRest(rightForearm, weight);
		blendRotationToRest(leftForearm, weight);
		// Converts ticks to milliseconds at 50 ms per tick, so 40 ticks becomes 2000 ms.
		animation.apply((long) (ageInTicks * 50.0f), weight);
	}

	/**
	 * A weight of 1 snaps the part to its rest rotation and 0 leaves it unchanged. Position and
	 * scale are never changed.
	 */
	private static void blendRotationToRest(ModelPart part, float weight) {
		PartPose rest = part.getInitialPose();
		// Linear blend from the current rotation toward the initial rotation.
		part.xRot += (rest.xRot() - part.xRot) * weight;
		part.yRot += (rest.yRot() - part.yRot) * weight;
		part.zRot += (rest.zRot() - part.zRot) * weight;
	}
}
