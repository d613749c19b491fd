/*
 * Defines the pink-inked fence variant: a metal full cube with the same hardness, resistance and
 * placement facing as IronFenceBlock.
 */
package net.mcreator.inkcraft.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

// Holds IronFenceBlock.FACING itself, so ink keeps the facing when it recolours a fence.
public class PinkInkFenceBlock extends Block {
	public PinkInkFenceBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(5f, 6f));
		// North is the default facing, matching IronFenceBlock, so both blocks start from the same
		// state.
		this.registerDefaultState(this.stateDefinition.any().setValue(IronFenceBlock.FACING, Direction.NORTH));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(IronFenceBlock.FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Facing is the opposite of the placer's view. Looking east while placing gives FACING
		// west.
		return super.getStateForPlacement(context).setValue(IronFenceBlock.FACING, context.getHorizontalDirection().getOpposite());
	}
}
