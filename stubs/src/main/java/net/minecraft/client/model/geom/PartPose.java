// Stand-in for Minecraft's PartPose: a part's offset (pixels), rotation (radians) and scale.
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot, float xScale, float yScale, float zScale) {
	public static final PartPose ZERO = offset(0F, 0F, 0F);

	public static PartPose offset(float x, float y, float z) {
		return offsetAndRotation(x, y, z, 0F, 0F, 0F);
	}

	public static PartPose offsetAndRotation(float x, float y, float z, float xRot, float yRot, float zRot) {
		return new PartPose(x, y, z, xRot, yRot, zRot, 1F, 1F, 1F);
	}
}
