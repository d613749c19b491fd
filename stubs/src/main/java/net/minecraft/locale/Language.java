// Stand-in for Minecraft's Language: en_us translations read from assets/<namespace>/lang/en_us.json on the class path.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Reads en_us only, and only once, on the first getInstance call, so namespaces of items or sounds
 * registered later are never read, unlike Minecraft, which reloads languages along with resources.
 */
public final class Language {
	private static Language instance;
	private final Map<String, String> translations;

	private Language(Map<String, String> translations) {
		this.translations = translations;
	}

	/** Loaded once, for the namespaces of everything registered by then. */
	public static Language getInstance() {
		if (instance == null) {
			Set<String> namespaces = new TreeSet<>();
			namespaces.add("minecraft");
			BuiltInRegistries.ITEM.keySet().forEach(id -> namespaces.add(id.getNamespace()));
			BuiltInRegistries.SOUND_EVENT.keySet().forEach(id -> namespaces.add(id.getNamespace()));
			Map<String, String> translations = new HashMap<>();
			for (String namespace : namespaces)
				read("assets/" + namespace + "/lang/en_us.json", translations);
			instance = new Language(translations);
		}
		return instance;
	}

	private static void read(String path, Map<String, String> into) {
		try {
			Enumeration<URL> files = Language.class.getClassLoader().getResources(path);
			while (files.hasMoreElements())
				try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
					for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet())
						into.put(entry.getKey(), entry.getValue().getAsString());
				}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + path, e);
		}
	}

	public boolean has(String key) {
		return translations.containsKey(key);
	}

	public String getOrDefault(String key) {
		return translations.getOrDefault(key, key);
	}
}
