/*
 * Defines a plain full ink block with slime sounds, hardness 1 and blast resistance 10.
 */
package net.mcreator.inkcraft.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RedInkBlockBlock extends Block {
	public RedInkBlockBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.SLIME_BLOCK).strength(1f, 10f));
	}
}
