/*
 * Renders the purple squid mob with the shared squid model and a single fixed texture, using the
 * plain living-entity render state.
 */
package net.mcreator.inkcraft.client.renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.inkcraft.client.model.ModelSquid;
import net.mcreator.inkcraft.entity.PurpleSquidEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public class PurpleSquidRenderer extends MobRenderer<PurpleSquidEntity, LivingEntityRenderState, ModelSquid> {
	private static final Identifier TEXTURE = Identifier.parse("ink_craft:textures/entities/purple_squid.png");

	public PurpleSquidRenderer(EntityRendererProvider.Context context) {
		// 0.4 is the shadow radius. The model is baked from the shared squid layer.
		super(context, new ModelSquid(context.bakeLayer(ModelSquid.LAYER_LOCATION)), 0.4f);
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public Identifier getTextureLocation(LivingEntityRenderState state) {
		// The same texture is returned for every state.
		return TEXTURE;
	}
}
