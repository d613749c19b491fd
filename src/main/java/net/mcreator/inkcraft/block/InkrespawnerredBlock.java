/*
 * Binds the shared InkRespawnerBlock behaviour to the red inkling colour; the class adds nothing
 * beyond fixing that colour.
 */
package net.mcreator.inkcraft.block;

import net.mcreator.inkcraft.respawner.InkRespawnerBlock;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class InkrespawnerredBlock extends InkRespawnerBlock {
	public InkrespawnerredBlock(BlockBehaviour.Properties properties) {
		super(properties, InklingColor.RED);
	}
}
