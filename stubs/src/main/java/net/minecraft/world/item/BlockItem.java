// Stand-in for Minecraft's BlockItem: places its block where the player clicks, if the block can survive there.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Places without checking for entities in the way or playing a place sound, both of which
 * Minecraft's BlockItem does.
 */
public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
	}

	public Block getBlock() {
		return block;
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		BlockPlaceContext place = new BlockPlaceContext(context);
		if (!context.getLevel().getBlockState(place.getClickedPos()).canBeReplaced())
			return InteractionResult.FAIL;
		BlockState state = block.getStateForPlacement(place);
		if (state == null || !state.canSurvive(context.getLevel(), place.getClickedPos()) || !context.getLevel().setBlock(place.getClickedPos(), state, Block.UPDATE_ALL))
			return InteractionResult.FAIL;
		if (context.getPlayer() == null || !context.getPlayer().getAbilities().instabuild)
			context.getItemInHand().shrink(1);
		return InteractionResult.SUCCESS;
	}
}
