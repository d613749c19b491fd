/*
 * Checks that every resource the mod's code refers to ships with it. Texture names and translation
 * keys come from the Java sources by regex and from names built out of each inkling and bomb
 * colour, and song data adds more keys. Each collected texture, registered ink_craft sound and key
 * is then looked up, and the missing ones are compared against an empty list so a failure prints
 * their names. Bomb item model definitions and the jukebox song list are checked along the way.
 */
package net.mcreator.inkcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.mcreator.inkcraft.curlingbomb.CurlingBombColor;
import net.mcreator.inkcraft.splatbomb.InkBombColor;
import net.mcreator.inkcraft.splatbomb.SplatBombColor;
import net.mcreator.inkcraft.suctionbomb.SuctionBombColor;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.JukeboxSong;
import standin.Assets;
import standin.Game;

class ShippedResourcesTest {
	/**
	 * Matches quoted ink_craft block, entities or screens paths with or without the textures/
	 * prefix and .png suffix, normalised to textures/<path>.png: "ink_craft:screens/inkbar_blue"
	 * becomes textures/screens/inkbar_blue.png. The last character must be a letter or digit, so a
	 * prefix ending in an underscore, like "ink_craft:entities/splat_bomb_", is skipped.
	 */
	private static final Pattern TEXTURE = Pattern.compile("\"ink_craft:(?:textures/)?((?:block|entities|screens)/[a-z0-9_]*[a-z0-9])(?:\\.png)?\"");
	/**
	 * Only literal first arguments of translatable(...) are captured; keys built at run time are
	 * not seen here, so colour and song keys are added separately below.
	 */
	private static final Pattern KEY = Pattern.compile("translatable\\(\"([^\"]+)\"");

	/** Textures and keys named in the code or built from colours, registered sounds, jukebox songs and bomb item model definitions. */
	@Test
	void everyTextureSoundAndTranslationKeyTheCodeNamesIsShipped() throws IOException {
		Game.start();
		// Sorted sets drop duplicates and make failure lists print in order.
		Set<String> textures = new TreeSet<>(), keys = new TreeSet<>();
		try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
			for (Path file : files.filter(file -> file.toString().endsWith(".java")).toList()) {
				String code = Files.readString(file);
				TEXTURE.matcher(code).results().forEach(found -> textures.add("textures/" + found.group(1) + ".png"));
				KEY.matcher(code).results().forEach(found -> keys.add(found.group(1)));
			}
		}
		for (InklingColor color : InklingColor.values()) {
			String c = color.id();
			keys.add(color.translationKey());
			textures.addAll(List.of("textures/entities/" + c + "_squid.png", "textures/entities/inkling_boy_" + c + ".png",
					"textures/entities/" + color.textureName(), "textures/screens/splat_" + c + ".png", "textures/screens/inkbar_" + c + ".png"));
		}
		for (Map.Entry<String, InkBombColor[]> bomb : Map.<String, InkBombColor[]>of("splat_bomb", SplatBombColor.values(),
				"suction_bomb", SuctionBombColor.values(), "curling_bomb", CurlingBombColor.values()).entrySet())
			for (InkBombColor color : bomb.getValue()) {
				textures.add("textures/entities/" + bomb.getKey() + "_" + color.serializedName() + ".png");
				JsonObject model = Assets.json(Identifier.parse("ink_craft:items/" + bomb.getKey() + "_" + color.serializedName() + ".json"))
						.getAsJsonObject("model").getAsJsonObject("model");
				// Each bomb item's nested model must name that bomb's own model type and carry the
				// colour's numeric id as its index, e.g. a suction bomb colour gives type
				// ink_craft:suction_bomb and index color.id().
				assertEquals(List.of("ink_craft:" + bomb.getKey(), color.id()), List.of(model.get("type").getAsString(), model.get("index").getAsInt()));
			}
		assertEquals("ink_craft:orangeinkball", Assets.json(Identifier.parse("ink_craft:items/orangeinkball.json"))
				.getAsJsonObject("model").getAsJsonObject("model").get("type").getAsString());

		List<String> songs = new ArrayList<>();
		// Every registered item with a jukebox song, in registry iteration order, adds its song's
		// sound path and description key; the song list assertion depends on that order.
		for (Item item : BuiltInRegistries.ITEM.values())
			if (item.properties().jukeboxSong() != null) {
				ResourceKey<JukeboxSong> song = item.properties().jukeboxSong();
				JsonObject data = json("data/" + song.identifier().getNamespace() + "/jukebox_song/" + song.identifier().getPath() + ".json");
				songs.add(BuiltInRegistries.SOUND_EVENT.getKey(JukeboxSong.DIRECT_CODEC.decode(data).soundEvent()).getPath());
				keys.add(data.getAsJsonObject("description").get("translate").getAsString());
			}
		assertEquals(List.of("eight_legged_advance", "splattack", "calamari_inkantation", "maritime_memory"), songs);

		List<Identifier> sounds = BuiltInRegistries.SOUND_EVENT.keySet().stream().filter(id -> id.getNamespace().startsWith("ink_craft")).toList();
		// Exactly twelve sound events live in namespaces starting with ink_craft, and each must
		// have an entry in its namespace's sounds.json.
		assertEquals(12, sounds.size());
		assertEquals(List.of(), sounds.stream().filter(id -> !Assets.json(Identifier.fromNamespaceAndPath(id.getNamespace(), "sounds.json")).has(id.getPath())).toList());
		assertEquals(List.of(), textures.stream().filter(texture -> !Assets.shipped(Identifier.fromNamespaceAndPath("ink_craft", texture))).toList());
		assertEquals(List.of(), keys.stream().filter(key -> !Language.getInstance().has(key)).toList());
	}

	private static JsonObject json(String path) throws IOException {
		// A resource absent from the class path yields a null stream, which makes the reader
		// constructor throw NullPointerException.
		try (InputStreamReader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream(path), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}
}
