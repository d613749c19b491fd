// Stand-in for Minecraft's Items: item registration and the vanilla items the mod names.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
	/**
	 * A plain Item here, whereas Minecraft's air item is an AirItem tied to the air block.
	 */
	public static final Item AIR = registerItem(key("air"), Item::new);
	public static final Item SNOWBALL = registerItem(key("snowball"), Item::new);

	private Items() {
	}

	public static Item registerItem(ResourceKey<Item> key, Function<Item.Properties, ? extends Item> factory) {
		return registerItem(key, factory, new Item.Properties());
	}

	public static Item registerItem(ResourceKey<Item> key, Function<Item.Properties, ? extends Item> factory, Item.Properties properties) {
		return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
	}

	private static ResourceKey<Item> key(String name) {
		return ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
	}
}
