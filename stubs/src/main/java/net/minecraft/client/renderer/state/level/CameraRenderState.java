// Stand-in for Minecraft's CameraRenderState: where the camera is in the frame being submitted.
package net.minecraft.client.renderer.state.level;

import net.minecraft.world.phys.Vec3;

public class CameraRenderState {
	public Vec3 pos = Vec3.ZERO;
}
