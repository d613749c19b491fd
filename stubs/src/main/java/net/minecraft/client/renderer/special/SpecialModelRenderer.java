// Stand-in for Minecraft's SpecialModelRenderer: an item drawn by code, baked from its item model definition.
package net.minecraft.client.renderer.special;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemStack;

public interface SpecialModelRenderer<T> {
	void submit(T argument, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, int overlayCoords, boolean hasFoil, int outlineColor);

	T extractArgument(ItemStack stack);

	interface Unbaked<T> {
		SpecialModelRenderer<T> bake(BakingContext context);
	}

	record BakingContext(EntityModelSet entityModelSet) {
	}
}
