/*
 * Builds a 64×64-textured inkling model with a part tree. Top (the torso) carries the head and
 * both upper arms, and each upper arm carries a lower segment: Bottom2 under the right arm, Bottom
 * under the left. The legs hang from the root. Rotating Top therefore moves the head and arms
 * together, and turning an upper arm carries its lower segment. poseForGun writes fixed arm
 * angles, while setupAnim sets only the head angles from the render state.
 */
package net.mcreator.inkcraft.client.player;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.resources.Identifier;

// Made with Blockbench 4.12.4
// Exported for Minecraft version 1.17 or later with Mojang mappings
// Paste this class into your mod and generate all required imports
public class ModelInklingBoy extends EntityModel<ArmedEntityRenderState> {
	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("ink_craft", "model_inkling_boy"), "main");
	/**
	 * The constructor fills these fields by walking the same parent chain that createBodyLayer
	 * builds. Moving a child to another parent there breaks the lookup here.
	 */
	public final ModelPart Top;
	public final ModelPart Head;
	public final ModelPart R_Arm;
	public final ModelPart Bottom2;
	public final ModelPart L_arm;
	public final ModelPart Bottom;
	public final ModelPart R_Leg;
	public final ModelPart L_Leg;

	public ModelInklingBoy(ModelPart root) {
		super(root);
		this.Top = root.getChild("Top");
		// Head and the arms live under Top, not the root, so they are fetched from Top. The lower
		// arm segments are fetched from their upper arms.
		this.Head = this.Top.getChild("Head");
		this.R_Arm = this.Top.getChild("R_Arm");
		this.Bottom2 = this.R_Arm.getChild("Bottom2");
		this.L_arm = this.Top.getChild("L_arm");
		this.Bottom = this.L_arm.getChild("Bottom");
		this.R_Leg = root.getChild("R_Leg");
		this.L_Leg = root.getChild("L_Leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Top pivots at hip height y=12, and its box rises 8, so the torso spans y 4 to 12. This
		// is the same span as ModelInkling's body.
		PartDefinition Top = partdefinition.addOrReplaceChild("Top", CubeListBuilder.create().texOffs(0, 16).addBox(-3.5F, -8.0F, -2.0F, 7.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 12.0F, 0.0F));
		// Offset −8 from Top puts the head pivot at y=4, the torso top. The extra boxes are a
		// 4×2×5 piece above the head (y −10 to −8) and a 4×5×2 piece behind it (z 4 to 6).
		PartDefinition Head = Top.addOrReplaceChild("Head",
				CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)).texOffs(32, 0)
						.addBox(-2.0F, -10.0F, -1.0F, 4.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).texOffs(32, 8)
						.addBox(-2.0F, -6.0F, 4.0F, 4.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -8.0F, 0.0F));
		// The shoulders sit at x=±3.5, the torso's half width, and at absolute y=5 (12−7). Each
		// upper box is 5 long, from −1 to 4.
		PartDefinition R_Arm = Top.addOrReplaceChild("R_Arm", CubeListBuilder.create().texOffs(20, 16).addBox(-2.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-3.5F, -7.0F, 0.0F));
		// The elbow pivot sits 4 down the upper arm. The −1 x offset centres the 2-wide lower
		// segment under the right arm box, which spans x −2 to 0. The whole arm then reaches from
		// −1 to 8, a length of 9, the same as ModelInkling's arm.
		PartDefinition Bottom2 = R_Arm.addOrReplaceChild("Bottom2", CubeListBuilder.create().texOffs(20, 24).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-1.0F, 4.0F, 0.0F));
		PartDefinition L_arm = Top.addOrReplaceChild("L_arm", CubeListBuilder.create().texOffs(28, 16).addBox(0.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offset(3.5F, -7.0F, 0.0F));
		// The +1 x offset mirrors the right side, centring this segment under the left arm box at
		// x 0 to 2.
		PartDefinition Bottom = L_arm.addOrReplaceChild("Bottom", CubeListBuilder.create().texOffs(28, 24).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offset(1.0F, 4.0F, 0.0F));
		// The legs pivot at root y=12, the same point as Top, so the torso and legs meet at the
		// hips.
		PartDefinition R_Leg = partdefinition.addOrReplaceChild("R_Leg", CubeListBuilder.create().texOffs(0, 28).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-1.5F, 12.0F, 0.0F));
		PartDefinition L_Leg = partdefinition.addOrReplaceChild("L_Leg", CubeListBuilder.create().texOffs(12, 28).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offset(1.5F, 12.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/** Raises the right arm to aim the gun forward, the left arm steadying it. */
	public void poseForGun() {
		// The angles are in radians. −1.4 (about −80°) lifts the right arm almost level in front,
		// and Bottom2 bends another −0.2 at the elbow.
		this.R_Arm.xRot = -1.4F;
		this.R_Arm.yRot = -0.1F;
		this.Bottom2.xRot = -0.2F;
		// The left arm lifts −1.2 (about −69°) and turns 0.5 rad (about 29°) about the vertical
		// axis. Its lower segment bends −0.3.
		this.L_arm.xRot = -1.2F;
		this.L_arm.yRot = 0.5F;
		this.Bottom.xRot = -0.3F;
	}

	public void setupAnim(ArmedEntityRenderState state) {
		super.setupAnim(state);
		// Only the head is driven from the state, with degrees converted to radians. The legs and
		// arms get no walk swing in this method.
		this.Head.yRot = state.yRot / (180F / (float) Math.PI);
		this.Head.xRot = state.xRot / (180F / (float) Math.PI);
	}
}
