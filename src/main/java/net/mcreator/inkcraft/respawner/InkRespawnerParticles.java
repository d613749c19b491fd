/*
 * Registers two simple particle types for every ink color, a squid and a mote, and keeps them in
 * two color-keyed maps. The initialized flag makes repeated init calls do nothing. inkRgb gives
 * the 24-bit tint for each color.
 */
package net.mcreator.inkcraft.respawner;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * The ink respawner particles: a squid and an ink mote type per ink color.
 */
public final class InkRespawnerParticles {
	/**
	 * Filled by init; get returns null for any color before it runs.
	 */
	public static final Map<InklingColor, SimpleParticleType> SQUIDS = new EnumMap<>(InklingColor.class);
	public static final Map<InklingColor, SimpleParticleType> MOTES = new EnumMap<>(InklingColor.class);

	private static boolean initialized;

	private InkRespawnerParticles() {}

	public static void init() {
		if (initialized)
			return;
		initialized = true;
		for (InklingColor color : InklingColor.values()) {
			SQUIDS.put(color, register("respawner_squid_" + color.id()));
			MOTES.put(color, register("respawner_ink_" + color.id()));
		}
	}

	private static SimpleParticleType register(String name) {
		// Registers under the ink_craft namespace and returns the registered type, which init
		// stores in the map.
		return Registry.register(BuiltInRegistries.PARTICLE_TYPE, Identifier.parse("ink_craft:" + name), FabricParticleTypes.simple());
	}

	/**
	 * The RGB tint of each ink color.
	 */
	public static int inkRgb(InklingColor color) {
		// A switch expression with no default compiles only because every InklingColor constant
		// has a case, so a new color needs one here.
		return switch (color) {
			case RED -> 0xFF3200;
			case ORANGE -> 0xFF8A00;
			case YELLOW -> 0xFFE600;
			case GREEN -> 0x51FF00;
			case CYAN -> 0x00F1FF;
			case BLUE -> 0x0076FF;
			case PURPLE -> 0x8B00FF;
			case PINK -> 0xFF008A;
		};
	}
}
