// Stand-in for Fabric's LivingEntityRenderLayerRegistrationCallback: called once for each living entity renderer made, to add layers to it.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

@FunctionalInterface
public interface LivingEntityRenderLayerRegistrationCallback {
	Event<LivingEntityRenderLayerRegistrationCallback> EVENT = new Event<>(listeners -> (entityType, entityRenderer, registrationHelper, context) -> listeners
			.forEach(listener -> listener.registerRenderLayers(entityType, entityRenderer, registrationHelper, context)));

	void registerRenderLayers(EntityType<? extends LivingEntity> entityType, LivingEntityRenderer<?, ?, ?> entityRenderer, RegistrationHelper registrationHelper,
			EntityRendererProvider.Context context);

	@FunctionalInterface
	interface RegistrationHelper {
		void register(RenderLayer<?, ?> layer);
	}
}
