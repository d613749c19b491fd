// Stand-in for Minecraft's SmithingTableBlock: only its type matters to the mod (paint protection).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SmithingTableBlock extends Block {
	public SmithingTableBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
