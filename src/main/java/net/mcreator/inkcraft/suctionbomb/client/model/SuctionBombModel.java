/*
 * Builds the Suction Bomb mesh on a 32×32 texture and blinks its light once the render state says
 * the bomb is stuck. createBodyLayer stacks a flat cup, a short stem and a bulb in one bomb part,
 * with the light as a child. The constructor fetches the light by name, and setupAnim switches its
 * visibility each frame.
 */
package net.mcreator.inkcraft.suctionbomb.client.model;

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
 * The Suction Bomb: a bulb on a stem over a suction cup; once stuck, its light blinks.
 */
public class SuctionBombModel extends EntityModel<SuctionBombRenderState> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("ink_craft", "suction_bomb"), "main");
	private final ModelPart light;

	public SuctionBombModel(ModelPart root) {
		super(root);
		// These names must match the children made in createBodyLayer, because getChild throws for
		// a name that is not present.
		this.light = root.getChild("bomb").getChild("light");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		// From the ground at the offset of 24 upward: the cup is 6×1×6 from y −1 to 0, the stem is
		// 2×2×2 from −3 to −1, and the bulb is 5×6×5 from −9 to −3.
		PartDefinition bomb = root.addOrReplaceChild("bomb", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-3.0F, -1.0F, -3.0F, 6.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
				.texOffs(0, 7).addBox(-1.0F, -3.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(8, 7).addBox(-2.5F, -9.0F, -2.5F, 5.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 24.0F, 0.0F));
		// Pivots on top of the bulb at −9, so the 1.5-unit light rises to −10.5.
		bomb.addOrReplaceChild("light", CubeListBuilder.create()
				.texOffs(0, 11).addBox(-0.5F, -1.5F, -0.5F, 1.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -9.0F, 0.0F));
		return LayerDefinition.create(mesh, 32, 32);
	}

	@Override
	public void setupAnim(SuctionBombRenderState state) {
		// When not stuck, the light always shows. When stuck, it shows for ages 0 to under 4 and
		// hides for 4 to under 8, an 8-tick cycle. For example, at age 5.5, 5.5 / 4 = 1.375
		// truncates to 1, which is odd, so the light is off.
		super.setupAnim(state);
		// Blinks every four ticks once stuck
		light.visible = !state.stuck || ((int) (state.ageInTicks / 4.0F)) % 2 == 0;
	}
}
