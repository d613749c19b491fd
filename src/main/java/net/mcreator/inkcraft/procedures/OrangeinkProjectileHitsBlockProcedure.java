/*
 * Paints orange ink where a projectile strikes a block. A struck fence is converted and nothing
 * else happens. Otherwise the impact block gets a full orange block, each of eight horizontal
 * neighbours may be splashed, and piles are laid above neighbours holding no ink. Each step reads
 * the world as the previous step left it.
 */
package net.mcreator.inkcraft.procedures;

import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.ink.InkPaintProtection;
import net.mcreator.inkcraft.ink.InkRestoration;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class OrangeinkProjectileHitsBlockProcedure {
	// {dx, dz, chance in percent}
	private static final int[][] SPLASH_OFFSETS = {
			{1, 0, 35}, {-1, 0, 35}, {0, 1, 35}, {0, -1, 35},
			{1, 1, 15}, {1, -1, 15}, {-1, 1, 15}, {-1, -1, 15}
	};

	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos hitPos = BlockPos.containing(x, y, z);
		if (InkFenceConversion.tryReplace(world, hitPos, InkCraftModBlocks.ORANGE_INK_FENCE)) {
			return;
		}

		BlockPos impactPos = resolveImpactPos(world, hitPos);
		if (preventsFullInkReplacement(world.getBlockState(impactPos))) {
			return;
		}

		placeInk(world, impactPos, InkCraftModBlocks.INK_BLOCK.defaultBlockState());

		for (int[] splash : SPLASH_OFFSETS) {
			BlockPos splashPos = impactPos.offset(splash[0], 0, splash[1]);
			BlockState splashState = world.getBlockState(splashPos);
			// Eligibility is checked before the roll, so air and blocked neighbours use up no
			// random number.
			if (splashState.isAir() || preventsFullInkReplacement(splashState)) continue;
			if (world.getRandom().nextInt(100) < splash[2]) {
				if (InkFenceConversion.tryReplace(world, splashPos, InkCraftModBlocks.ORANGE_INK_FENCE)) {
					continue;
				}
				placeInk(world, splashPos, InkCraftModBlocks.INK_BLOCK.defaultBlockState());
			}
		}

		placeSidePiles(world, impactPos, InkCraftModBlocks.INK_PILE.defaultBlockState());
	}

	private static boolean isAnyInk(BlockState state) {
		return isAnyFullInk(state) || isAnyPile(state);
	}

	private static boolean isAnyFullInk(BlockState state) {
		return state.is(InkCraftModBlocks.INK_BLOCK) || state.is(InkCraftModBlocks.PINK_INK_BLOCK) || state.is(InkCraftModBlocks.BLUE_INK_BLOCK)
				|| state.is(InkCraftModBlocks.YELLOW_INK_BLOCK) || state.is(InkCraftModBlocks.GREEN_INK_BLOCK)
				|| state.is(InkCraftModBlocks.PURPLE_INK_BLOCK) || state.is(InkCraftModBlocks.CYAN_INK_BLOCK) || state.is(InkCraftModBlocks.RED_INK_BLOCK);
	}

	private static boolean isAnyPile(BlockState state) {
		return state.is(InkCraftModBlocks.INK_PILE) || state.is(InkCraftModBlocks.PINK_INK_PILE) || state.is(InkCraftModBlocks.BLUE_INK_PILE)
				|| state.is(InkCraftModBlocks.YELLOW_INK_PILE) || state.is(InkCraftModBlocks.GREEN_INK_PILE)
				|| state.is(InkCraftModBlocks.PURPLE_INK_PILE) || state.is(InkCraftModBlocks.CYAN_INK_PILE) || state.is(InkCraftModBlocks.RED_INK_PILE);
	}

	private static BlockPos resolveImpactPos(LevelAccessor world, BlockPos hitPos) {
		BlockState hitState = world.getBlockState(hitPos);
		// A hit on a pile of any colour removes the pile and moves the impact down to the block it
		// rests on, unless that block is protected.
		if (isAnyPile(hitState) && !InkPaintProtection.isProtected(world.getBlockState(hitPos.below()))) {
			world.setBlock(hitPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
			return hitPos.below();
		}
		return hitPos;
	}

	private static boolean preventsFullInkReplacement(BlockState state) {
		if (InkPaintProtection.isProtected(state)) return true;
		// INK_BLOCK is the orange full block, so full ink of other teams is still overwritten,
		// while orange ink and any pile stop the paint.
		return state.is(InkCraftModBlocks.INK_BLOCK) || isAnyPile(state);
	}

	private static void placeInk(LevelAccessor world, BlockPos inkPos, BlockState inkState) {
		BlockState current = world.getBlockState(inkPos);
		// A negative destroy speed marks an unbreakable block, which stays unpainted.
		if (!InkPaintProtection.isProtected(current) && current.getDestroySpeed(world, inkPos) >= 0.0F) {
			InkRestoration.paint(world, inkPos, inkState);
		}
	}

	private static void placeSidePiles(LevelAccessor world, BlockPos impactPos, BlockState pileState) {
		for (int[] side : SPLASH_OFFSETS) {
			BlockPos surfacePos = impactPos.offset(side[0], 0, side[1]);
			BlockState surfaceState = world.getBlockState(surfacePos);
			BlockPos pilePos = surfacePos.above();
			// Piles go one block above each of the eight neighbours, never above the impact block,
			// and only where the neighbour holds no ink of any colour.
			if (!isAnyInk(surfaceState) && InkPaintProtection.canPlacePile(world, pilePos)) {
				InkRestoration.paint(world, pilePos, pileState);
			}
		}
	}
}
