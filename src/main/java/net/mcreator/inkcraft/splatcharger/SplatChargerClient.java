package net.mcreator.inkcraft.splatcharger;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.entity.NoopRenderer;

/**
 * Splat Charger client init: the entity renderer (nothing is drawn; the ink trail comes from the
 * server) and the charge-ring HUD.
 */
@Environment(EnvType.CLIENT)
public final class SplatChargerClient {
    private SplatChargerClient() {
    }

    public static void init() {
        // Every entity type needs a client renderer; NoopRenderer fills that slot without drawing.
        EntityRendererRegistry.register(SplatChargerContent.PROJECTILE, NoopRenderer::new);
        ChargerChargeHud.init();
    }
}
