/*
 * Defines the block form of the SOFTINK fluid: it has no collision, is replaceable, makes no sound
 * and has strength 100. It reads InkCraftModFluids.SOFTINK when it is constructed.
 */
package net.mcreator.inkcraft.block;

import net.mcreator.inkcraft.init.InkCraftModFluids;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SoftinkBlock extends LiquidBlock {
	public SoftinkBlock(BlockBehaviour.Properties properties) {
		super(InkCraftModFluids.SOFTINK, properties.strength(100f).noCollision().replaceable().sound(SoundType.EMPTY));
	}
}
