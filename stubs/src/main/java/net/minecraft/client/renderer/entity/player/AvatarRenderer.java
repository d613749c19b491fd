// Stand-in for Minecraft's AvatarRenderer: draws a player with the player model and the default skin.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Avatar;

public class AvatarRenderer<T extends Avatar> extends LivingEntityRenderer<T, AvatarRenderState, PlayerModel> {
	private final Identifier skin;

	public AvatarRenderer(EntityRendererProvider.Context context, boolean slim) {
		super(context, new PlayerModel(PlayerModel.createBodyLayer(slim).bakeRoot(), slim), 0.5F);
		this.skin = Identifier.withDefaultNamespace(slim ? "textures/entity/player/slim/alex.png" : "textures/entity/player/wide/steve.png");
	}

	@Override
	public AvatarRenderState createRenderState() {
		return new AvatarRenderState();
	}

	@Override
	public Identifier getTextureLocation(AvatarRenderState state) {
		// One fixed skin per renderer, where Minecraft takes each player's own skin texture.
		return skin;
	}
}
