// Stand-in for Minecraft's JukeboxSong: the sound event a music disc plays and its length, as a data file data/<namespace>/jukebox_song/<name>.json holds them.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public record JukeboxSong(SoundEvent soundEvent, float lengthInSeconds) {
	private static final Codec<SoundEvent> SOUND_EVENT = Identifier.CODEC.xmap(id -> {
		SoundEvent sound = BuiltInRegistries.SOUND_EVENT.getValue(id);
		if (sound == null)
			throw new IllegalArgumentException("Unknown sound event " + id);
		return sound;
	}, SoundEvent::location);
	public static final Codec<JukeboxSong> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
			SOUND_EVENT.fieldOf("sound_event").forGetter(JukeboxSong::soundEvent),
			Codec.FLOAT.fieldOf("length_in_seconds").forGetter(JukeboxSong::lengthInSeconds)
	).apply(instance, JukeboxSong::new));
}
