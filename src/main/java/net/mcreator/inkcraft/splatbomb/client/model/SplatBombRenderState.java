package net.mcreator.inkcraft.splatbomb.client.model;

import net.mcreator.inkcraft.splatbomb.SplatBombColor;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

/**
 * Per-frame snapshot the renderer reads; the fields stay mutable so each frame can overwrite them.
 */
public class SplatBombRenderState extends EntityRenderState {
    public float xRot;
    public float yRot;
    // Defaults to ORANGE rather than null until the renderer sets it.
    public SplatBombColor color = SplatBombColor.ORANGE;
}
