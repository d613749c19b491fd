/*
 * Converts a fence at a position into a given ink fence, keeping its facing, and reports whether
 * it did so. The ink projectile procedures call tryReplace on the hit block and on each splashed
 * neighbour.
 */
package net.mcreator.inkcraft.procedures;

import net.mcreator.inkcraft.block.IronFenceBlock;
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.ink.InkPaintProtection;
import net.mcreator.inkcraft.ink.InkRestoration;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class InkFenceConversion {
    /**
     * Static-only helper; the private constructor prevents instances.
     */
    private InkFenceConversion() {
    }

    public static boolean tryReplace(LevelAccessor world, BlockPos pos, Block replacementBlock) {
        BlockState currentState = world.getBlockState(pos);
        // Returns false, with no change, for a protected block or for anything outside the nine
        // fence kinds, so callers go on to place full ink.
        if (InkPaintProtection.isProtected(currentState) || !isIronFence(currentState))
            return false;

        BlockState replacementState = replacementBlock.defaultBlockState();
        // FACING is copied only when both states have it, since setValue on a state lacking the
        // property throws.
        if (currentState.hasProperty(IronFenceBlock.FACING) && replacementState.hasProperty(IronFenceBlock.FACING)) {
            replacementState = replacementState.setValue(IronFenceBlock.FACING, currentState.getValue(IronFenceBlock.FACING));
        }
        InkRestoration.paint(world, pos, replacementState);
        return true;
    }

    private static boolean isIronFence(BlockState state) {
        return state.is(InkCraftModBlocks.IRON_FENCE)
                || state.is(InkCraftModBlocks.ORANGE_INK_FENCE)
                || state.is(InkCraftModBlocks.PINK_INK_FENCE)
                || state.is(InkCraftModBlocks.BLUE_INK_FENCE)
                || state.is(InkCraftModBlocks.YELLOW_INK_FENCE)
                || state.is(InkCraftModBlocks.GREEN_INK_FENCE)
                || state.is(InkCraftModBlocks.PURPLE_INK_FENCE)
                || state.is(InkCraftModBlocks.CYAN_INK_FENCE)
                || state.is(InkCraftModBlocks.RED_INK_FENCE);
    }
}
