/*
 * The eight ink colours a curling bomb can carry, each with a numeric id, a lowercase name, a
 * particle colour written as 0xRRGGBB, and suppliers of the matching ink block, pile and fence.
 * The suppliers defer reading InkCraftModBlocks fields until a getter is called, so the enum can
 * load before those fields are set. Lookups by an unknown id or name fall back to RED.
 */
package net.mcreator.inkcraft.curlingbomb;

import java.util.Locale;
import java.util.function.Supplier;

import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.splatbomb.InkBombColor;
import net.minecraft.world.level.block.Block;

public enum CurlingBombColor implements InkBombColor {
    /**
     * Ids are written to match declaration order (RED 0 through PINK 7), which byId relies on when
     * it indexes VALUES.
     */
    RED(0, "red", 0xFF1E00, () -> InkCraftModBlocks.RED_INK_BLOCK,
            () -> InkCraftModBlocks.RED_INK_PILE, () -> InkCraftModBlocks.RED_INK_FENCE),
    ORANGE(1, "orange", 0xFF6600, () -> InkCraftModBlocks.INK_BLOCK,
            () -> InkCraftModBlocks.INK_PILE, () -> InkCraftModBlocks.ORANGE_INK_FENCE),
    YELLOW(2, "yellow", 0xFFD847, () -> InkCraftModBlocks.YELLOW_INK_BLOCK,
            () -> InkCraftModBlocks.YELLOW_INK_PILE, () -> InkCraftModBlocks.YELLOW_INK_FENCE),
    GREEN(3, "green", 0x4BF62F, () -> InkCraftModBlocks.GREEN_INK_BLOCK,
            () -> InkCraftModBlocks.GREEN_INK_PILE, () -> InkCraftModBlocks.GREEN_INK_FENCE),
    CYAN(4, "cyan", 0x00CCFF, () -> InkCraftModBlocks.CYAN_INK_BLOCK,
            () -> InkCraftModBlocks.CYAN_INK_PILE, () -> InkCraftModBlocks.CYAN_INK_FENCE),
    BLUE(5, "blue", 0x0066FF, () -> InkCraftModBlocks.BLUE_INK_BLOCK,
            () -> InkCraftModBlocks.BLUE_INK_PILE, () -> InkCraftModBlocks.BLUE_INK_FENCE),
    PURPLE(6, "purple", 0x760CDB, () -> InkCraftModBlocks.PURPLE_INK_BLOCK,
            () -> InkCraftModBlocks.PURPLE_INK_PILE, () -> InkCraftModBlocks.PURPLE_INK_FENCE),
    PINK(7, "pink", 0xCC0066, () -> InkCraftModBlocks.PINK_INK_BLOCK,
            () -> InkCraftModBlocks.PINK_INK_PILE, () -> InkCraftModBlocks.PINK_INK_FENCE);

    /**
     * Cached once, because values() returns a fresh array on every call.
     */
    private static final CurlingBombColor[] VALUES = values();

    private final int id;
    private final String serializedName;
    private final int particleColor;
    private final Supplier<Block> fullInk;
    private final Supplier<Block> inkPile;
    private final Supplier<Block> inkFence;

    CurlingBombColor(final int id, final String serializedName, final int particleColor,
            final Supplier<Block> fullInk, final Supplier<Block> inkPile,
            final Supplier<Block> inkFence) {
        this.id = id;
        this.serializedName = serializedName;
        this.particleColor = particleColor;
        this.fullInk = fullInk;
        this.inkPile = inkPile;
        this.inkFence = inkFence;
    }

    @Override public int id() { return id; }
    @Override public String serializedName() { return serializedName; }
    @Override public int particleColor() { return particleColor; }
    @Override public Block fullInk() { return fullInk.get(); }
    @Override public Block inkPile() { return inkPile.get(); }
    @Override public Block inkFence() { return inkFence.get(); }

    public static CurlingBombColor byId(final int id) {
        // Indexes by id, which works only while each id equals its ordinal. byId(3) gives GREEN;
        // byId(8) or byId(-1) falls back to RED.
        return id >= 0 && id < VALUES.length ? VALUES[id] : RED;
    }

    public static CurlingBombColor byName(final String name) {
        if (name != null) {
            for (final CurlingBombColor color : VALUES) {
                // The input is lowercased before comparison, so "Cyan" and "CYAN" both give CYAN.
                // Null or unmatched names fall through to RED.
                if (color.serializedName.equals(name.toLowerCase(Locale.ROOT))) {
                    return color;
                }
            }
        }
        return RED;
    }
}
