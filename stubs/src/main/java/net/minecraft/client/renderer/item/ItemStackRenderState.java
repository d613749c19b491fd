// Stand-in for Minecraft's ItemStackRenderState: an item stack with the model resolved to draw it.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.world.item.ItemStack;

public class ItemStackRenderState {
	private ItemStack stack = ItemStack.EMPTY;
	private ItemModelResolver.Resolved model;

	void set(ItemStack stack, ItemModelResolver.Resolved model) {
		this.stack = stack;
		this.model = model;
	}

	public boolean isEmpty() {
		return stack.isEmpty();
	}

	/** Has the special renderer submit, or submits the plain model. */
	public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, int overlayCoords, int outlineColor) {
		if (isEmpty())
			return;
		if (model.special() != null)
			submitSpecial(model.special(), poseStack, collector, lightCoords, overlayCoords, outlineColor);
		else if (model.model() != null)
			collector.submitItem(poseStack, model.model(), lightCoords);
	}

	private <T> void submitSpecial(SpecialModelRenderer<T> renderer, PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, int overlayCoords, int outlineColor) {
		renderer.submit(renderer.extractArgument(stack), poseStack, collector, lightCoords, overlayCoords, stack.getItem().isFoil(stack), outlineColor);
	}
}
