// Stand-in for Minecraft's ArmedEntityRenderState: a living entity with the items of its hands resolved for drawing.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.LivingEntity;

public class ArmedEntityRenderState extends LivingEntityRenderState {
	public final ItemStackRenderState rightHandItemState = new ItemStackRenderState();
	public final ItemStackRenderState leftHandItemState = new ItemStackRenderState();

	/** The main hand is the right hand. */
	public static void extractArmedEntityRenderState(LivingEntity entity, ArmedEntityRenderState state, ItemModelResolver itemModelResolver, float partialTick) {
		itemModelResolver.update(state.rightHandItemState, entity.getMainHandItem());
		itemModelResolver.update(state.leftHandItemState, entity.getOffhandItem());
	}
}
