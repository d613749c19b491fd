package net.mcreator.inkcraft.fluid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import standin.Game;

class SoftinkFluidTest {
	/** Each level of the soft ink block holds soft ink of its amount (the source and falling ink full), which is that block again. */
	@Test
	void softInkKeepsItsAmountBetweenBlockAndFluid() {
		Game.start();
		for (int level = 0; level <= 8; level++) {
			BlockState block = InkCraftModBlocks.SOFTINK.defaultBlockState().setValue(LiquidBlock.LEVEL, level);
			FluidState fluid = block.getFluidState();
			// Level 0 (source) and level 8 (falling) hold a full 8. Levels 1 to 7 hold 8 - level;
			// for example, level 3 holds 5.
			assertEquals(level % 8 == 0 ? 8 : 8 - level, fluid.getAmount(), "level " + level);
			assertEquals(block, fluid.createLegacyBlock(), "level " + level);
		}
	}
}
