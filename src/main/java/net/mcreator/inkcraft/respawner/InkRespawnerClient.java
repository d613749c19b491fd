/*
 * Sets up the client side of the respawner. It starts the cutscene client first. It then registers
 * squid and mote particle providers for each inkling colour, each bound to that colour. Finally,
 * it gives each coloured respawner block its own list of four constant tint layers.
 */
package net.mcreator.inkcraft.respawner;

import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.client.color.block.BlockTintSources;

public final class InkRespawnerClient {
	public static void init() {
		RespawnCutsceneClient.init();
		// The particle types come from maps keyed by colour, so each provider gets the colour
		// whose particle type it serves.
		for (InklingColor color : InklingColor.values()) {
			ParticleProviderRegistry.getInstance().register(InkRespawnerParticles.SQUIDS.get(color),
					sprites -> new RespawnerSquidParticle.Provider(sprites, color));
			ParticleProviderRegistry.getInstance().register(InkRespawnerParticles.MOTES.get(color),
					sprites -> new RespawnerInkMoteParticle.Provider(sprites, color));
		}

		// Four constant tint layers for each respawner colour.
		BlockColorRegistry.register(List.of(
				BlockTintSources.constant(0xFFFF8A00),
				BlockTintSources.constant(0xFFDB7700),
				BlockTintSources.constant(0xFFFF9B24),
				BlockTintSources.constant(0xFFFF9826)
		), InkRespawnerContent.BLOCKS.get(InklingColor.ORANGE));
		// Every list keeps the same order, and the second entry is the darker shade in each
		// colour; all values carry a full FF alpha byte.
		BlockColorRegistry.register(List.of(
				BlockTintSources.constant(0xFFFFE600),
				BlockTintSources.constant(0xFFDBC600),
				BlockTintSources.constant(0xFFFFEA24),
				BlockTintSources.constant(0xFFFFE626)
		), InkRespawnerContent.BLOCKS.get(InklingColor.YELLOW));
		BlockColorRegistry.register(List.of(
				BlockTintSources.constant(0xFF51FF00),
				BlockTintSources.constant(0xFF46DB00),
				BlockTintSources.constant(0xFF6AFF24),
				BlockTintSources.constant(0xFF6EFF26)
		), InkRespawnerContent.BLOCKS.get(InklingColor.GREEN));
		BlockColorRegistry.register(List.of(
				BlockTintSources.constant(0xFF00F1FF),
				BlockTintSources.constant(0xFF00CFDB),
				BlockTintSources.constant(0xFF24F3FF),
				BlockTintSources.constant(0xFF26F6FF)
		), InkRespawnerContent.BLOCKS.get(InklingColor.CYAN));
		BlockColorRegistry.register(List.of(
				BlockTintSources.constant(0xFF0076FF),
				BlockTintSources.constant(0xFF0065DB),
				BlockTintSources.constant(0xFF2489FF),
				BlockTintSources.constant(0xFF268EFF)
		), InkRespawnerContent.BLOCKS.get(InklingColor.BLUE));
		BlockColorRegistry.register(List.of(
				BlockTintSources.constant(0xFF8B00FF),
				BlockTintSources.constant(0xFF7700DB),
				BlockTintSources.constant(0xFF9B24FF),
				BlockTintSources.constant(0xFF9826FF)
		), InkRespawnerContent.BLOCKS.get(InklingColor.PURPLE));
		BlockColorRegistry.register(List.of(
				BlockTintSources.constant(0xFFFF008A),
				BlockTintSources.constant(0xFFDB0076),
				BlockTintSources.constant(0xFFFF249A),
				BlockTintSources.constant(0xFFFF269F)
		), InkRespawnerContent.BLOCKS.get(InklingColor.PINK));
	}
}
