package net.mcreator.inkcraft.ink;

import com.mojang.datafixers.util.Either;

import java.util.Map;

import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.respawner.InkRespawnerBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Paints blocks with ink while recording each block's original state, so that cleanup can
 * put the original back later.
 */
public final class InkRestoration {
    /**
     * The position the mod is currently painting/restoring. Events fired by the mod's own
     * setBlock calls (see onExternalSet) are ignored for this position, so the mod never
     * rewrites or untracks its own records.
     */
    private static final ThreadLocal<BlockPos> PAINTING = new ThreadLocal<>();

    private InkRestoration() {
    }

    /**
     * Covers full ink blocks, piles of every color and the colored ink fences. Anything else is
     * treated as non-ink by tracking and cleanup.
     */
    public static boolean isInk(BlockState state) {
        return InkPaintProtection.isFullInk(state) || InkPileBehavior.isInkPile(state)
                || state.is(InkCraftModBlocks.ORANGE_INK_FENCE) || state.is(InkCraftModBlocks.PINK_INK_FENCE)
                || state.is(InkCraftModBlocks.BLUE_INK_FENCE) || state.is(InkCraftModBlocks.YELLOW_INK_FENCE)
                || state.is(InkCraftModBlocks.GREEN_INK_FENCE) || state.is(InkCraftModBlocks.PURPLE_INK_FENCE)
                || state.is(InkCraftModBlocks.CYAN_INK_FENCE) || state.is(InkCraftModBlocks.RED_INK_FENCE);
    }

    /**
     * Paints {@code pos} with {@code ink}, recording the original state the first time a
     * position is painted. Respawners are never painted.
     */
    public static boolean paint(LevelAccessor world, BlockPos pos, BlockState ink) {
        // This check runs for every world type, including non-server worlds.
        if (world.getBlockState(pos).getBlock() instanceof InkRespawnerBlock)
            return false;

        if (world instanceof ServerLevel serverLevel) {
            BlockState current = serverLevel.getBlockState(pos);
            // Block states are shared instances, so == is an exact state match. Repainting the
            // same state changes nothing and keeps the record.
            if (current == ink)
                return false;

            InkRestorationData data = InkRestorationData.get(serverLevel);
            Either<BlockState, String> recorded = data.get(pos);
            Either<BlockState, String> record;

            // Repainting ink keeps the first original. For example, stone painted pink and then
            // blue still restores to stone.
            if (isInk(current)) {
                // Painting over ink: keep an existing record, but replace a missing one or a
                // man-made marker with the current ink state.
                if (recorded == null || InkRestorationData.MAN_MADE.equals(recorded.right().orElse(null)))
                    recorded = Either.left(current);

                record = recorded;
            } else if (recorded != null) {
                record = recorded;
            } else if (current.isAir() && InkPileBehavior.isInkPile(ink)) { // pile on air
                record = Either.right(InkRestorationData.PILE);
            } else {
                record = Either.left(current);
            }

            // setTracked hides this write from onExternalSet, which would otherwise overwrite the
            // record with MAN_MADE.
            boolean changed = setTracked(serverLevel, pos, ink);
            if (changed)
                data.put(pos, record); // only record if the paint took

            return changed;
        }

        // Outside a ServerLevel nothing is recorded, so cleanup can never restore these changes.
        return world.setBlock(pos, ink, Block.UPDATE_ALL);
    }

    /**
     * Called when a block is set outside the mod's own painting. Newly placed ink is marked
     * man-made; ink replaced by something else is no longer tracked. No-op for the mod's own
     * tracked paints.
     */
    public static void onExternalSet(ServerLevel level, BlockPos pos, BlockState replacement) {
        // Skips writes made through setTracked for the position currently being painted on this
        // thread.
        if (pos.equals(PAINTING.get()))
            return;

        BlockState current = level.getBlockState(pos);
        // The record is left alone if nothing changes or if neither the old nor the new block is
        // ink.
        if (current == replacement || (!isInk(current) && !isInk(replacement)))
            return;

        InkRestorationData data = InkRestorationData.get(level);

        // Ink placed by other means replaces any recorded original. Cleanup will then keep this
        // ink in place rather than restore what was under it.
        if (isInk(replacement)) {
            data.put(pos, Either.right(InkRestorationData.MAN_MADE));
        } else {
            // Ink replaced by a non-ink block is forgotten, so cleanup will not undo that
            // replacement.
            data.remove(pos);
        }
    }

    /** Marks the ink at {@code pos} as man-made, so cleanup leaves it in place. */
    public static void markManMade(ServerLevel level, BlockPos pos) {
        if (isInk(level.getBlockState(pos)))
            InkRestorationData.get(level).put(pos, Either.right(InkRestorationData.MAN_MADE));
    }

    /** Restores every recorded position unless it was recorded as man-made. */
    public static int cleanup(ServerLevel level) {
        InkRestorationData data = InkRestorationData.get(level);
        int restored = 0;

        // Iterates a copy because data.remove below changes the live map.
        for (Map.Entry<String, Either<BlockState, String>> entry : data.snapshot().entrySet()) {
            // Keys are decimal strings of BlockPos.asLong.
            BlockPos pos = BlockPos.of(Long.parseLong(entry.getKey()));
            Either<BlockState, String> record = entry.getValue();

            if (InkRestorationData.MAN_MADE.equals(record.right().orElse(null)))
                continue; // man-made ink stays

            // The record is dropped without touching the block, which is kept as it is now.
            if (!isInk(level.getBlockState(pos))) { // nothing painted here anymore
                data.remove(pos);
                continue;
            }

            BlockState original = record.left().orElseGet(() -> Blocks.AIR.defaultBlockState()); // piles placed on air go back to air

            // If the set fails, the record is kept so a later cleanup can try again.
            if (setTracked(level, pos, original)) {
                data.remove(pos); // only forget the position once it is restored
                restored++;
            }
        }

        return restored;
    }

    private static boolean setTracked(ServerLevel level, BlockPos pos, BlockState state) {
        // Saves the previous position so that a nested paint, triggered by this setBlock's
        // updates, restores the outer position afterwards.
        BlockPos previous = PAINTING.get();
        // Stored as immutable because a MutableBlockPos passed in could change while the set is in
        // progress.
        PAINTING.set(pos.immutable());

        try {
            return level.setBlock(pos, state, Block.UPDATE_ALL);
        } finally {
            if (previous == null) {
                PAINTING.remove();
            } else {
                PAINTING.set(previous);
            }
        }
    }
}
