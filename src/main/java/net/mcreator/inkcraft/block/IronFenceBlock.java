/*
 * Defines an iron fence as a full metal cube, hardness 5 and blast resistance 6, that faces the
 * player who placed it. It stores a single horizontal FACING property, registers it in the state
 * definition and sets it on placement, with north as the default.
 */
package net.mcreator.inkcraft.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

// The fence keeps the full block shape: ink only paints full occluding blocks (InkPaintProtection), and fences are recoloured by ink.
public class IronFenceBlock extends Block {
	/**
	 * This reuses the vanilla horizontal FACING property object, so only the four horizontal
	 * directions are valid values. PinkInkFenceBlock points at this same field.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;

	public IronFenceBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(5f, 6f));
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// The property must be added to the builder before the constructor calls
		// registerDefaultState with FACING. Otherwise setValue has no such property to set.
		super.createBlockStateDefinition(builder);
		builder.add(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// The fence faces back toward the player. Someone looking north places a fence whose
		// FACING is south.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite());
	}
}
