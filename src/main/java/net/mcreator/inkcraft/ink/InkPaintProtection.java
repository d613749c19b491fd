package net.mcreator.inkcraft.ink;

import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.respawner.InkRespawnerBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CartographyTableBlock;
import net.minecraft.world.level.block.CraftingTableBlock;
import net.minecraft.world.level.block.LoomBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SmithingTableBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;

/** Determines which blocks inkcraft refuses to paint over — respawner machinery, functional station blocks and non-full blocks. */
public final class InkPaintProtection {
    private InkPaintProtection() {
    }

    /**
     * The order of checks matters. Ink piles and slabs/stairs are not full occluding blocks, so
     * they must return false before the final shape test, or they would be protected.
     */
    public static boolean isProtected(BlockState state) {
        Block block = state.getBlock();

        // A waterlogged slab or stair has a non-empty fluid state, so it is protected even though
        // plain slabs are paintable.
        if (state.isAir() || state.hasBlockEntity() || !state.getFluidState().isEmpty())
            return true;
        if (block instanceof InkRespawnerBlock || state.is(InkCraftModBlocks.GRATE) || state.is(InkCraftModBlocks.VERTICAL_GRATE)) // infrastructure
            return true;
        if (isFullInk(state) || InkPileBehavior.isInkPile(state)) // ink can be painted over
            return false;
        if (block instanceof SlabBlock || block instanceof StairBlock) // slabs and stairs are paintable
            return false;
        // functional station blocks
        if (block instanceof CraftingTableBlock || block instanceof CartographyTableBlock || block instanceof SmithingTableBlock
                || block instanceof LoomBlock || state.is(Blocks.FLETCHING_TABLE) || state.is(Blocks.NOTE_BLOCK)
                || state.is(Blocks.RESPAWN_ANCHOR) || state.is(Blocks.TNT) || state.is(Blocks.PISTON) || state.is(Blocks.STICKY_PISTON))
            return true;
        // anything that is not a full occluding block is protected
        return !state.canOcclude() || !Block.isShapeFullBlock(state.getOcclusionShape());
    }

    /** Whether an ink pile can be placed at {@code pos}: a paintable, breakable block below and an empty or ink pile spot. */
    public static boolean canPlacePile(BlockGetter world, BlockPos pos) {
        BlockState support = world.getBlockState(pos.below());
        BlockState occupant = world.getBlockState(pos);

        // A destroy speed of -1 marks an unbreakable block such as bedrock, so it cannot hold a
        // pile. The spot itself must be air or an existing pile of any color.
        return !isProtected(support) && support.getDestroySpeed(world, pos.below()) >= 0 && (occupant.isAir() || InkPileBehavior.isInkPile(occupant));
    }

    /**
     * Only the eight full ink blocks count here. Ink fences and piles are handled separately.
     */
    public static boolean isFullInk(BlockState state) {
        return state.is(InkCraftModBlocks.INK_BLOCK) || state.is(InkCraftModBlocks.PINK_INK_BLOCK) || state.is(InkCraftModBlocks.BLUE_INK_BLOCK)
                || state.is(InkCraftModBlocks.YELLOW_INK_BLOCK) || state.is(InkCraftModBlocks.GREEN_INK_BLOCK) || state.is(InkCraftModBlocks.PURPLE_INK_BLOCK)
                || state.is(InkCraftModBlocks.CYAN_INK_BLOCK) || state.is(InkCraftModBlocks.RED_INK_BLOCK);
    }
}
