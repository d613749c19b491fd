// Stand-in for Minecraft's ItemModelResolver: reads an item's model definition (assets/<ns>/items/<item>.json) and bakes its special renderer once.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import standin.Assets;

public class ItemModelResolver {
	private final EntityModelSet entityModels;
	private final Map<Item, Resolved> models = new HashMap<>();

	public ItemModelResolver(EntityModelSet entityModels) {
		this.entityModels = entityModels;
	}

	public void update(ItemStackRenderState state, ItemStack stack) {
		state.set(stack, stack.isEmpty() ? null : models.computeIfAbsent(stack.getItem(), this::resolve));
	}

	/** A "minecraft:special" item model is decoded with the codec registered for its type and baked; other items draw as plain item models. */
	private Resolved resolve(Item item) {
		Identifier id = BuiltInRegistries.ITEM.getKey(item);
		JsonObject definition = Assets.json(Identifier.fromNamespaceAndPath(id.getNamespace(), "items/" + id.getPath() + ".json"));
		JsonObject model = definition == null ? null : definition.getAsJsonObject("model");
		if (model == null || !Identifier.parse(model.get("type").getAsString()).equals(Identifier.withDefaultNamespace("special")))
			return new Resolved(null, id);
		JsonObject special = model.getAsJsonObject("model");
		Identifier specialType = Identifier.parse(special.get("type").getAsString());
		MapCodec<? extends SpecialModelRenderer.Unbaked<?>> codec = SpecialModelRenderers.ID_MAPPER.get(specialType);
		if (codec == null)
			throw new IllegalStateException("Item " + id + " names the special model renderer " + specialType + ", which is not registered");
		return new Resolved(codec.decode(special).bake(new SpecialModelRenderer.BakingContext(entityModels)), null);
	}

	/** How an item is drawn: by a special renderer, or as the plain model of that id. */
	record Resolved(SpecialModelRenderer<?> special, Identifier model) {
	}
}
