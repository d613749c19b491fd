// Stand-in for Minecraft's CraftingTableBlock: only its type matters to the mod (paint protection).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class CraftingTableBlock extends Block {
	public CraftingTableBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
