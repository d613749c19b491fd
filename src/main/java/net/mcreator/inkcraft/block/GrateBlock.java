/*
 * Defines a metal grate with hardness 5 and blast resistance 6 that doesn't occlude, so faces
 * behind it still render.
 */
package net.mcreator.inkcraft.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class GrateBlock extends Block {
	public GrateBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(5f, 6f).noOcclusion());
	}
}
