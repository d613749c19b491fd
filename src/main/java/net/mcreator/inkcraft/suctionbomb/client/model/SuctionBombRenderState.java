/*
 * Holds what is needed to draw one suction bomb: its pitch and yaw, whether it is stuck, and its
 * color, which defaults to red.
 */
package net.mcreator.inkcraft.suctionbomb.client.model;

import net.mcreator.inkcraft.suctionbomb.SuctionBombColor;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

/**
 * Render state for the suction bomb.
 */
public class SuctionBombRenderState extends EntityRenderState {
	public float xRot;
	public float yRot;
	public boolean stuck;

	public SuctionBombColor color = SuctionBombColor.RED;
}
