/*
 * Builds the curling bomb model: a base part made of an 8×3×8 slab and a 6×1×6 disc, with a handle
 * as the base's child. setupAnim spins the handle about the vertical axis only while the render
 * state reports gliding.
 */
package net.mcreator.inkcraft.curlingbomb.client.model;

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
 * The Curling Bomb: a flat stone with a handle that spins while it glides.
 */
public class CurlingBombModel extends EntityModel<CurlingBombRenderState> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("ink_craft", "curling_bomb"), "main");
	/**
	 * Only the handle is kept, since it is the one part setupAnim changes.
	 */
	private final ModelPart handle;

	public CurlingBombModel(ModelPart root) {
		super(root);
		// The handle is a child of "bomb", not of the root, so it has to be reached through that
		// part.
		this.handle = root.getChild("bomb").getChild("handle");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		// The pivot at y=24 puts the base on the model's ground line. The slab spans y −3 to 0
		// above it, and the disc spans −4 to −3.
		PartDefinition bomb = root.addOrReplaceChild("bomb", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-4.0F, -3.0F, -4.0F, 8.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
				.texOffs(0, 11).addBox(-3.0F, -4.0F, -3.0F, 6.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 24.0F, 0.0F));
		// The handle pivots on top of the disc at −4. Its 1×2×1 post rises to −6, and a 1×1×4 grip
		// runs from −7 to −6, sticking out from z −0.5 to 3.5.
		bomb.addOrReplaceChild("handle", CubeListBuilder.create()
				.texOffs(24, 11).addBox(-0.5F, -2.0F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(0, 18).addBox(-0.5F, -3.0F, -0.5F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -4.0F, 0.0F));
		return LayerDefinition.create(mesh, 32, 32);
	}

	@Override
	public void setupAnim(CurlingBombRenderState state) {
		super.setupAnim(state);
		// It turns 0.6 rad per tick. At 20 ticks a second that is 12 rad/s, about 1.9 turns per
		// second. When gliding stops, the handle snaps back to 0.
		handle.yRot = state.gliding ? state.ageInTicks * 0.6F : 0.0F;
	}
}
