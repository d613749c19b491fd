/*
 * Answers two questions about ink blocks by testing block classes with instanceof, across eight
 * colour pairs of pile class and full ink block class. isInkPile says whether a state is any kind
 * of ink pile. isOnMatchingInkBlock says whether a pile sits on the full block of its own colour.
 * InkPaintProtection and InkRestoration call isInkPile to treat piles as paintable ink.
 */
package net.mcreator.inkcraft.ink;

import net.mcreator.inkcraft.block.BlueInkBlockBlock;
import net.mcreator.inkcraft.block.BlueInkPileBlock;
import net.mcreator.inkcraft.block.CyanInkBlockBlock;
import net.mcreator.inkcraft.block.CyanInkPileBlock;
import net.mcreator.inkcraft.block.GreenInkBlockBlock;
import net.mcreator.inkcraft.block.GreenInkPileBlock;
import net.mcreator.inkcraft.block.InkBlockBlock;
import net.mcreator.inkcraft.block.InkPileBlock;
import net.mcreator.inkcraft.block.PinkInkBlockBlock;
import net.mcreator.inkcraft.block.PinkInkPileBlock;
import net.mcreator.inkcraft.block.PurpleInkBlockBlock;
import net.mcreator.inkcraft.block.PurpleInkPileBlock;
import net.mcreator.inkcraft.block.RedInkBlockBlock;
import net.mcreator.inkcraft.block.RedInkPileBlock;
import net.mcreator.inkcraft.block.YellowInkBlockBlock;
import net.mcreator.inkcraft.block.YellowInkPileBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Matching logic between ink piles and ink blocks. */
public final class InkPileBehavior {
    /**
     * The class only holds static helpers, so it is never instantiated.
     */
    private InkPileBehavior() {
    }

    /**
     * Matches on the block's class rather than on particular block instances, so any subclass of
     * the eight pile classes also counts as a pile.
     */
    public static boolean isInkPile(BlockState state) {
        Block block = state.getBlock();

        return block instanceof InkPileBlock || block instanceof PinkInkPileBlock || block instanceof BlueInkPileBlock
                || block instanceof YellowInkPileBlock || block instanceof GreenInkPileBlock || block instanceof PurpleInkPileBlock
                || block instanceof CyanInkPileBlock || block instanceof RedInkPileBlock;
    }

    /** Whether the pile's matching color block underlies it. */
    public static boolean isOnMatchingInkBlock(BlockState pile, BlockState support) {
        Block pileBlock = pile.getBlock();
        Block supportBlock = support.getBlock();

        // The && binds tighter than ||, so each line is one colour pair that must match on both
        // sides. For example, a PinkInkPileBlock pile on a PinkInkBlockBlock gives true, while the
        // same pile on a BlueInkBlockBlock gives false. A support that is not an ink block, or a
        // pile state that is not a pile, matches no clause and gives false.
        return pileBlock instanceof InkPileBlock && supportBlock instanceof InkBlockBlock
                || pileBlock instanceof PinkInkPileBlock && supportBlock instanceof PinkInkBlockBlock
                || pileBlock instanceof BlueInkPileBlock && supportBlock instanceof BlueInkBlockBlock
                || pileBlock instanceof YellowInkPileBlock && supportBlock instanceof YellowInkBlockBlock
                || pileBlock instanceof GreenInkPileBlock && supportBlock instanceof GreenInkBlockBlock
                || pileBlock instanceof PurpleInkPileBlock && supportBlock instanceof PurpleInkBlockBlock
                || pileBlock instanceof CyanInkPileBlock && supportBlock instanceof CyanInkBlockBlock
                || pileBlock instanceof RedInkPileBlock && supportBlock instanceof RedInkBlockBlock;
    }
}
