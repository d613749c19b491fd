// Stand-in for Minecraft's DimensionDataStorage: a level's saved data by id, written as JSON through each type's codec.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class DimensionDataStorage {
	private final Map<SavedDataType<?>, SavedData> cache = new HashMap<>();
	private final JsonObject saved;

	/** Reads from what an earlier save wrote (an empty object for a new world). */
	public DimensionDataStorage(JsonObject saved) {
		this.saved = saved;
	}

	public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
		return (T) cache.computeIfAbsent(type, key -> {
			JsonElement json = saved.get(type.id().toString());
			return json != null ? type.codec().decode(json) : type.constructor().get();
		});
	}

	/** Writes every loaded data into the save and marks it clean. */
	public JsonObject save() {
		cache.forEach((type, data) -> {
			saved.add(type.id().toString(), ((SavedDataType<SavedData>) type).codec().encode(data));
			data.setDirty(false);
		});
		return saved;
	}
}
