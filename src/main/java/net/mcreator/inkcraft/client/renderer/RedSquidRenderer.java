/*
 * Draws the red squid mob with the shared squid model, a plain living-entity render state and one
 * fixed red texture.
 */
package net.mcreator.inkcraft.client.renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.inkcraft.client.model.ModelSquid;
import net.mcreator.inkcraft.entity.RedSquidEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public class RedSquidRenderer extends MobRenderer<RedSquidEntity, LivingEntityRenderState, ModelSquid> {

	private static final Identifier TEXTURE = Identifier.parse("ink_craft:textures/entities/red_squid.png");

	public RedSquidRenderer(EntityRendererProvider.Context context) {
		// The model is baked from the squid layer, and 0.4F is the shadow radius.
		super(context, new ModelSquid(context.bakeLayer(ModelSquid.LAYER_LOCATION)), 0.4F);
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public Identifier getTextureLocation(LivingEntityRenderState state) {
		return TEXTURE;
	}
}
