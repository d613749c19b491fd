// Stand-in for Fabric's EntityRendererRegistry: the renderer provider of each entity type.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public final class EntityRendererRegistry {
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

	private EntityRendererRegistry() {
	}

	public static <E extends Entity> void register(EntityType<? extends E> entityType, EntityRendererProvider<E> provider) {
		PROVIDERS.put(entityType, provider);
	}

	public static EntityRendererProvider<?> get(EntityType<?> entityType) {
		return PROVIDERS.get(entityType);
	}
}
