// Stand-in for Minecraft's Model: a part tree posed from a render state before it is submitted.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public abstract class Model<S> {
	protected final ModelPart root;

	protected Model(ModelPart root) {
		this.root = root;
	}

	public ModelPart root() {
		return root;
	}

	/** Poses the model for the state; the base pose is the one the model was defined with. */
	public void setupAnim(S state) {
		root.getAllParts().forEach(ModelPart::resetPose);
	}
}
