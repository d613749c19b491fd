// Stand-in for Minecraft's EntityRendererProvider: makes an entity type's renderer, baking its model layers through the context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T, ?> create(Context context);

	/**
	 * Holds only these two, while Minecraft's context also carries dispatchers, a resource manager
	 * and a font.
	 */
	class Context {
		private final EntityModelSet modelSet;
		private final ItemModelResolver itemModelResolver;

		public Context(EntityModelSet modelSet, ItemModelResolver itemModelResolver) {
			this.modelSet = modelSet;
			this.itemModelResolver = itemModelResolver;
		}

		public ModelPart bakeLayer(ModelLayerLocation layer) {
			return modelSet.bakeLayer(layer);
		}

		public ItemModelResolver getItemModelResolver() {
			return itemModelResolver;
		}
	}
}
