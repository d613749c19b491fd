/*
 * Defines a vertical metal grate with the same hardness 5, resistance 6 and no occlusion as
 * GrateBlock.
 */
package net.mcreator.inkcraft.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class VerticalGrateBlock extends Block {
	public VerticalGrateBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(5f, 6f).noOcclusion());
	}
}
