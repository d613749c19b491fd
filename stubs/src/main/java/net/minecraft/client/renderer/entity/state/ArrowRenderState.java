// Stand-in for Minecraft's ArrowRenderState: an arrow's flight rotation.
package net.minecraft.client.renderer.entity.state;

public class ArrowRenderState extends EntityRenderState {
	public float xRot;
	public float yRot;
}
