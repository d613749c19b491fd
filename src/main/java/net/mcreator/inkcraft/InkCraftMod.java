/*
 * Runs the mod's shared startup when the Fabric loader calls onInitialize. It first loads the
 * registries for sounds, fluids, blocks, items, entities and creative tabs, then starts each
 * feature module: bombs, chargers, rollers, octobrushes, the ink tank, transformation, respawners
 * and the cleanup command. Everything runs in this one method, so the order of the calls is the
 * only sequencing between these parts.
 */
package net.mcreator.inkcraft;

import net.fabricmc.api.ModInitializer;
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.init.InkCraftModEntities;
import net.mcreator.inkcraft.init.InkCraftModFluids;
import net.mcreator.inkcraft.init.InkCraftModItems;
import net.mcreator.inkcraft.init.InkCraftModSounds;
import net.mcreator.inkcraft.init.InkCraftModTabs;
import net.mcreator.inkcraft.ink.InkCleanupCommand;
import net.mcreator.inkcraft.inktank.InkTank;
import net.mcreator.inkcraft.octobrush.OctobrushContent;
import net.mcreator.inkcraft.respawner.InkRespawnerContent;
import net.mcreator.inkcraft.splatbomb.SplatBombContent;
import net.mcreator.inkcraft.splatcharger.SplatChargerContent;
import net.mcreator.inkcraft.splatroller.SplatRollerContent;
import net.mcreator.inkcraft.transformation.InklingTransformation;

public class InkCraftMod implements ModInitializer {
	@Override
	public void onInitialize() {
		InkCraftModSounds.load();
		// Fluids load before blocks because SoftinkBlock's constructor reads
		// InkCraftModFluids.SOFTINK. That field must already be set if InkCraftModBlocks builds
		// its blocks during load.
		InkCraftModFluids.load();
		InkCraftModBlocks.load();
		InkCraftModItems.load();
		InkCraftModEntities.load();
		InkCraftModTabs.load();
		// Bombs re-order the creative tab; the rollers and octobrushes add their entries after that.
		SplatBombContent.init();
		SplatChargerContent.init();
		SplatRollerContent.init();
		OctobrushContent.init();
		InkTank.init();
		InklingTransformation.init();
		InkRespawnerContent.init();
		InkCleanupCommand.init();
	}
}
