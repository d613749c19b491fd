// Stand-in for Minecraft's BlockTintSource: the colour of one tint layer of a block.
package net.minecraft.client.color.block;

import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface BlockTintSource {
	int color(BlockState state);
}
