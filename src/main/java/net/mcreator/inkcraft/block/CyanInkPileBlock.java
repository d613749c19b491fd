/*
 * Defines a thin, breakable slime-sounding ink layer that other blocks can replace and that lasts
 * only on a solid floor.
 */
package net.mcreator.inkcraft.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CyanInkPileBlock extends Block {
	public CyanInkPileBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.SLIME_BLOCK).strength(0.1f).noOcclusion().replaceable());
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The shape is full width and 1 pixel tall out of 16, so the pile reads as a flat coat on
		// the ground.
		return box(0, 0, 0, 16, 1, 16);
	}

	@Override
	public boolean canSurvive(BlockState state, LevelReader world, BlockPos pos) {
		BlockPos below = pos.below();
		// The pile survives only if the block below has a full-cube collision shape. A slab, stair
		// or air below makes this false, and the pile cannot stay.
		return Block.isShapeFullBlock(world.getBlockState(below).getCollisionShape(world, below));
	}
}
