// Stand-in for Minecraft's registries: entries by id in registration order, and ids by entry.
package net.minecraft.core;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, T> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> ids = new IdentityHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		if (registry.byId.containsKey(id) || registry.ids.containsKey(value))
			throw new IllegalStateException("Already registered in " + registry.key.identifier() + ": " + id);
		registry.byId.put(id, value);
		registry.ids.put(value, id);
		return value;
	}

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		return register(registry, key.identifier(), value);
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	public Identifier getKey(T value) {
		return ids.get(value);
	}

	/**
	 * An unknown id gives null here in every registry; Minecraft's defaulted registries, such as
	 * the entity type one, give their default entry instead.
	 */
	public T getValue(Identifier id) {
		return byId.get(id);
	}

	public T getValue(ResourceKey<T> key) {
		return byId.get(key.identifier());
	}

	public Set<Identifier> keySet() {
		return byId.keySet();
	}

	public Collection<T> values() {
		return byId.values();
	}
}
