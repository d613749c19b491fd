// Stand-in for Minecraft's CartographyTableBlock: only its type matters to the mod (paint protection).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class CartographyTableBlock extends Block {
	public CartographyTableBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
