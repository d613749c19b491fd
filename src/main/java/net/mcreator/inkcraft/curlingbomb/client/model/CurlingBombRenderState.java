/*
 * Per-frame render values for a curling bomb: pitch, yaw, whether it is gliding, and its ink
 * color, which defaults to red.
 */
package net.mcreator.inkcraft.curlingbomb.client.model;

import net.mcreator.inkcraft.curlingbomb.CurlingBombColor;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class CurlingBombRenderState extends EntityRenderState {
    public float xRot;
    public float yRot;
    public boolean gliding;
    public CurlingBombColor color = CurlingBombColor.RED;
}
