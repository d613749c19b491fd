// The stand-in's view of the game's assets: files under assets/<namespace>/ on the class path.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.Identifier;

public final class Assets {
	private Assets() {
	}

	public static boolean shipped(Identifier asset) {
		return Assets.class.getClassLoader().getResource(path(asset)) != null;
	}

	/** The asset read as a JSON object, or null when it is not shipped. */
	public static JsonObject json(Identifier asset) {
		InputStream in = Assets.class.getClassLoader().getResourceAsStream(path(asset));
		if (in == null)
			return null;
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static String path(Identifier asset) {
		return "assets/" + asset.getNamespace() + "/" + asset.getPath();
	}
}
