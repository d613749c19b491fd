// Stand-in for Fabric's ModelLayerRegistry: the layer definition of each model layer.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class ModelLayerRegistry {
	private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();

	private ModelLayerRegistry() {
	}

	public static void registerModelLayer(ModelLayerLocation location, Supplier<LayerDefinition> provider) {
		LAYERS.put(location, provider);
	}

	public static Supplier<LayerDefinition> get(ModelLayerLocation location) {
		return LAYERS.get(location);
	}
}
