/*
 * Builds the Splat Bomb mesh on a 32×32 texture and spins its light from the render state's age.
 * createBodyLayer makes a bomb part with a child named light. The constructor fetches that light
 * by name from the baked root, and setupAnim turns it each frame.
 */
package net.mcreator.inkcraft.splatbomb.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.Identifier;

/**
 * The Splat Bomb: a squat body with a cap and a fuse light that turns as the bomb ages.
 */
public class SplatBombModel extends EntityModel<SplatBombRenderState> {
	/**
	 * Identifies this layer as ink_craft:splat_bomb with layer name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("ink_craft", "splat_bomb"), "main");
	private final ModelPart light;

	public SplatBombModel(ModelPart root) {
		super(root);
		// These names must match the children made in createBodyLayer, because getChild throws for
		// a name that is not present.
		this.light = root.getChild("bomb").getChild("light");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		// The offset of 24 is where vanilla entity models place the ground. The 6-unit body spans
		// y −6 to 0, and the 4×1×4 cap sits on top of it from −7 to −6.
		PartDefinition bomb = root.addOrReplaceChild("bomb", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-3.0F, -6.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
				.texOffs(0, 12).addBox(-2.0F, -7.0F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 24.0F, 0.0F));
		// Pivots on top of the cap at y −7 and rises two units to −9. As a child of bomb, it
		// follows the bomb's pose.
		bomb.addOrReplaceChild("light", CubeListBuilder.create()
				.texOffs(16, 12).addBox(-0.5F, -2.0F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -7.0F, 0.0F));
		return LayerDefinition.create(mesh, 32, 32);
	}

	@Override
	public void setupAnim(SplatBombRenderState state) {
		super.setupAnim(state);
		// Turns at 0.25 radians per tick, so a full turn takes 2π / 0.25 ≈ 25 ticks, about 1.26
		// seconds.
		light.yRot = state.ageInTicks * 0.25F;
	}
}
