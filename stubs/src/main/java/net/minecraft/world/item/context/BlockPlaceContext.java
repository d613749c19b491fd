// Stand-in for Minecraft's BlockPlaceContext: where a block goes: the clicked block if replaceable, else next to the face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
	public BlockPlaceContext(UseOnContext context) {
		super(context);
	}

	@Override
	public BlockPos getClickedPos() {
		BlockPos clicked = super.getClickedPos();
		return getLevel().getBlockState(clicked).canBeReplaced() ? clicked : clicked.relative(getClickedFace());
	}
}
