/*
 * Builds a 64×64-textured humanoid model with six parts, all direct children of the root: a head
 * with a rear box, a body, two arms and two legs. Each frame setupAnim sets them from the living
 * render state. The head follows the look angles, and the arms and legs swing on cosine curves
 * driven by walk position and walk speed.
 */
package net.mcreator.inkcraft.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

// Made with Blockbench 4.12.4
// Exported for Minecraft version 1.17 or later with Mojang mappings
// Paste this class into your mod and generate all required imports
public class ModelInkling extends EntityModel<LivingEntityRenderState> {
	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("ink_craft", "model_inkling"), "main");
	/**
	 * Each part is fetched by the exact name given in createBodyLayer. Renaming a child there
	 * without renaming it here makes getChild fail in the constructor.
	 */
	public final ModelPart Head;
	public final ModelPart Body;
	public final ModelPart R_Arm;
	public final ModelPart L_arm;
	public final ModelPart R_Leg;
	public final ModelPart L_Leg;

	public ModelInkling(ModelPart root) {
		super(root);
		this.Head = root.getChild("Head");
		this.Body = root.getChild("Body");
		this.R_Arm = root.getChild("R_Arm");
		this.L_arm = root.getChild("L_arm");
		this.R_Leg = root.getChild("R_Leg");
		this.L_Leg = root.getChild("L_Leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The head pivots at y=4, the top of the body. Its second box, 6×9×2 at z=4, sits behind
		// the head cube and hangs 3 below the pivot.
		PartDefinition Head = partdefinition.addOrReplaceChild("Head",
				CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)).texOffs(32, 0)
						.addBox(-3.0F, -6.0F, 4.0F, 6.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 4.0F, 0.0F));
		// The body spans y 4 to 12 in model space, since its 8-tall box starts at its pivot of 4.
		PartDefinition Body = partdefinition.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 16).addBox(-3.0F, 0.0F, -2.0F, 6.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 4.0F, 0.0F));
		// The arms pivot 1 below the body top (y=5) at x=±3, the body's half width. Each one is 9
		// long.
		PartDefinition R_Arm = partdefinition.addOrReplaceChild("R_Arm", CubeListBuilder.create().texOffs(20, 16).addBox(-2.0F, -1.0F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-3.0F, 5.0F, 0.0F));
		PartDefinition L_arm = partdefinition.addOrReplaceChild("L_arm", CubeListBuilder.create().texOffs(28, 16).addBox(0.0F, -1.0F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offset(3.0F, 5.0F, 0.0F));
		// The legs hang from y=12, where the body box ends (4+8), and reach 24, the model's ground
		// line.
		PartDefinition R_Leg = partdefinition.addOrReplaceChild("R_Leg", CubeListBuilder.create().texOffs(0, 28).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-1.5F, 12.0F, 0.0F));
		PartDefinition L_Leg = partdefinition.addOrReplaceChild("L_Leg", CubeListBuilder.create().texOffs(12, 28).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offset(1.5F, 12.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	public void setupAnim(LivingEntityRenderState state) {
		super.setupAnim(state);
		float limbSwing = state.walkAnimationPos;
		float limbSwingAmount = state.walkAnimationSpeed;
		// Dividing by 180/π turns the state's degrees into radians. For example, 90 becomes about
		// 1.571.
		this.Head.yRot = state.yRot / (180F / (float) Math.PI);
		this.Head.xRot = state.xRot / (180F / (float) Math.PI);
		// The right arm adds π to the phase, so it swings opposite the left. At walk position 0
		// and speed 1, R_Arm is −1 and L_arm is +1. The 0.6662 rate gives one arm cycle per about
		// 9.43 units of walk position.
		this.R_Arm.xRot = (float) Math.cos(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		this.L_arm.xRot = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
		// The legs use rate 1, one cycle per 2π (about 6.28) of walk position, and opposite signs,
		// so they always swing in opposite directions. Both legs stay still when walk speed is 0.
		this.R_Leg.xRot = (float) Math.cos(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
		this.L_Leg.xRot = (float) Math.cos(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
	}
}
