// Stand-in for Minecraft's ValueInput: reads an entity's save data from a JSON object.
package net.minecraft.world.level.storage;

import java.util.Optional;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

/**
 * Concrete here; Minecraft's ValueInput is an interface.
 */
public final class ValueInput {
	private final JsonObject json;

	public ValueInput(JsonObject json) {
		this.json = json;
	}

	public JsonObject json() {
		return json;
	}

	public int getIntOr(String key, int fallback) {
		return read(key, Codec.INT).orElse(fallback);
	}

	public boolean getBooleanOr(String key, boolean fallback) {
		return read(key, Codec.BOOL).orElse(fallback);
	}

	public <T> Optional<T> read(String key, Codec<T> codec) {
		return json.has(key) ? Optional.of(codec.decode(json.get(key))) : Optional.empty();
	}
}
