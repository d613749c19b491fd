// Stand-in for Minecraft's PlayerModel: a humanoid with wide or slim arms, its head following the look and its limbs swinging with the walk.
package net.minecraft.client.model.player;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.util.Mth;

public class PlayerModel extends EntityModel<AvatarRenderState> {
	private final boolean slim;
	private final ModelPart head;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	public PlayerModel(ModelPart root, boolean slim) {
		super(root);
		this.slim = slim;
		this.head = root.getChild("head");
		this.rightArm = root.getChild("right_arm");
		this.leftArm = root.getChild("left_arm");
		this.rightLeg = root.getChild("right_leg");
		this.leftLeg = root.getChild("left_leg");
	}

	public static LayerDefinition createBodyLayer(boolean slim) {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		CubeDeformation none = new CubeDeformation(0F);
		float armWidth = slim ? 3F : 4F;
		// Only the six base cubes; Minecraft's player model also has the outer hat, jacket, sleeve
		// and trouser layers over them.
		root.addOrReplaceChild("head", CubeListBuilder.create().addBox(-4F, -8F, -4F, 8F, 8F, 8F, none), PartPose.ZERO);
		root.addOrReplaceChild("body", CubeListBuilder.create().addBox(-4F, 0F, -2F, 8F, 12F, 4F, none), PartPose.ZERO);
		root.addOrReplaceChild("right_arm", CubeListBuilder.create().addBox(1F - armWidth, -2F, -2F, armWidth, 12F, 4F, none), PartPose.offset(-5F, 2F, 0F));
		root.addOrReplaceChild("left_arm", CubeListBuilder.create().addBox(-1F, -2F, -2F, armWidth, 12F, 4F, none), PartPose.offset(5F, 2F, 0F));
		root.addOrReplaceChild("right_leg", CubeListBuilder.create().addBox(-2F, 0F, -2F, 4F, 12F, 4F, none), PartPose.offset(-1.9F, 12F, 0F));
		root.addOrReplaceChild("left_leg", CubeListBuilder.create().addBox(-2F, 0F, -2F, 4F, 12F, 4F, none), PartPose.offset(1.9F, 12F, 0F));
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(AvatarRenderState state) {
		super.setupAnim(state);
		// Only the head look and the walk swing are posed here; Minecraft's humanoid model also
		// poses crouching, riding, attacking and holding items.
		head.yRot = state.yRot * Mth.DEG_TO_RAD;
		head.xRot = state.xRot * Mth.DEG_TO_RAD;
		float swing = (float) Math.cos(state.walkAnimationPos * 0.6662F) * state.walkAnimationSpeed;
		rightArm.xRot = swing;
		leftArm.xRot = -swing;
		rightLeg.xRot = -1.4F * swing;
		leftLeg.xRot = 1.4F * swing;
	}
}
