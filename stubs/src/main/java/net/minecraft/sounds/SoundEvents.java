// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays or looks up.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Has only six of Minecraft's many sound events.
 */
public final class SoundEvents {
	public static final SoundEvent SLIME_BLOCK_HIT = register("block.slime_block.hit");
	public static final SoundEvent SLIME_BLOCK_PLACE = register("block.slime_block.place");
	public static final SoundEvent GENERIC_SPLASH = register("entity.generic.splash");
	public static final SoundEvent EXPERIENCE_ORB_PICKUP = register("entity.experience_orb.pickup");
	public static final SoundEvent GENERIC_HURT = register("entity.generic.hurt");
	public static final SoundEvent GENERIC_DEATH = register("entity.generic.death");

	private SoundEvents() {
	}

	private static SoundEvent register(String name) {
		Identifier id = Identifier.withDefaultNamespace(name);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
	}
}
