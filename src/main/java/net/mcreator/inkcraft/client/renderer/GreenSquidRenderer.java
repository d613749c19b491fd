/*
 * Draws the green squid mob with the shared squid model baked from its layer and one fixed
 * texture, using a plain living-entity render state that adds no fields.
 */
package net.mcreator.inkcraft.client.renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.inkcraft.client.model.ModelSquid;
import net.mcreator.inkcraft.entity.GreenSquidEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public class GreenSquidRenderer extends MobRenderer<GreenSquidEntity, LivingEntityRenderState, ModelSquid> {
	private static final Identifier TEXTURE = Identifier.parse("ink_craft:textures/entities/green_squid.png");

	public GreenSquidRenderer(EntityRendererProvider.Context context) {
		// The 0.4 passed last is the shadow radius in blocks.
		super(context, new ModelSquid(context.bakeLayer(ModelSquid.LAYER_LOCATION)), 0.4f);
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	/**
	 * Because the state is ignored, every green squid is drawn with the same green texture no
	 * matter its pose or age.
	 */
	public Identifier getTextureLocation(LivingEntityRenderState state) {
		return TEXTURE;
	}
}
