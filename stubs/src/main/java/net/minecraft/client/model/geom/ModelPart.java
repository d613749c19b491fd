// Stand-in for Minecraft's ModelPart: a tree of boxes with a pose; nothing is drawn.
package net.minecraft.client.model.geom;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector3fc;

public final class ModelPart {
	public float x, y, z;
	public float xRot, yRot, zRot;
	public float xScale = 1F, yScale = 1F, zScale = 1F;
	public boolean visible = true;
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;
	private PartPose initialPose = PartPose.ZERO;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null)
			throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	/** The first part named so anywhere below this one. */
	public Optional<ModelPart> getAnyDescendantWithName(String name) {
		if (children.containsKey(name))
			return Optional.of(children.get(name));
		for (ModelPart child : children.values()) {
			Optional<ModelPart> found = child.getAnyDescendantWithName(name);
			if (found.isPresent())
				return found;
		}
		return Optional.empty();
	}

	/** This part and every part below it. */
	public List<ModelPart> getAllParts() {
		List<ModelPart> parts = new ArrayList<>();
		parts.add(this);
		children.values().forEach(child -> parts.addAll(child.getAllParts()));
		return parts;
	}

	public PartPose getInitialPose() {
		return initialPose;
	}

	public void setInitialPose(PartPose pose) {
		initialPose = pose;
	}

	public void resetPose() {
		x = initialPose.x();
		y = initialPose.y();
		z = initialPose.z();
		xRot = initialPose.xRot();
		yRot = initialPose.yRot();
		zRot = initialPose.zRot();
		xScale = initialPose.xScale();
		yScale = initialPose.yScale();
		zScale = initialPose.zScale();
	}

	/** Moves the pose to this part: its offset in pixels (1/16 block), rotation (Z, Y, X) and scale. */
	private void translateAndRotate(PoseStack poseStack) {
		poseStack.translate(x / 16F, y / 16F, z / 16F);
		if (xRot != 0F || yRot != 0F || zRot != 0F)
			poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
		if (xScale != 1F || yScale != 1F || zScale != 1F)
			poseStack.scale(xScale, yScale, zScale);
	}

	/** Calls the visitor with each box of the visible parts, in the pose of its part; a hidden part hides its children. */
	public void visit(PoseStack poseStack, BiConsumer<PoseStack.Pose, Cube> visitor) {
		if (!visible)
			return;
		poseStack.pushPose();
		translateAndRotate(poseStack);
		for (Cube cube : cubes)
			visitor.accept(poseStack.last(), cube);
		for (ModelPart child : children.values())
			child.visit(poseStack, visitor);
		poseStack.popPose();
	}

	/** The corners of every visible box, in blocks, as posed. */
	public void getExtentsForGui(PoseStack poseStack, Consumer<Vector3fc> output) {
		visit(poseStack, (pose, cube) -> {
			for (int corner = 0; corner < 8; corner++) {
				Vector3f point = new Vector3f((corner & 1) == 0 ? cube.minX() : cube.maxX(), (corner & 2) == 0 ? cube.minY() : cube.maxY(),
						(corner & 4) == 0 ? cube.minZ() : cube.maxZ()).div(16F);
				output.accept(pose.pose().transformPosition(point));
			}
		});
	}

	/** A box, in pixels relative to its part. */
	public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
	}
}
