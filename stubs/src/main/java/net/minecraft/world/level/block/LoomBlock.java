// Stand-in for Minecraft's LoomBlock: only its type matters to the mod (paint protection).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class LoomBlock extends Block {
	public LoomBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
