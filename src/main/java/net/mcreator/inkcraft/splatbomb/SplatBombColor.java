/*
 * Defines the eight ink bomb colors, each with an id from 0 to 7 in declaration order, a lowercase
 * name, an RGB particle color and suppliers for its full ink block, ink pile and ink fence. Block
 * getters call their supplier each time, so the blocks are read from InkCraftModBlocks when used
 * rather than when the enum loads. byId and byName fall back to ORANGE for any unknown input.
 */
package net.mcreator.inkcraft.splatbomb;

import java.util.Locale;
import java.util.function.Supplier;

import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.minecraft.world.level.block.Block;

public enum SplatBombColor implements InkBombColor {
    /**
     * The lambdas defer reading the InkCraftModBlocks fields, so building the enum does not depend
     * on those fields being set yet; ORANGE uses the unprefixed ink block and pile.
     */
    ORANGE(0, "orange", 0xFF6600, () -> InkCraftModBlocks.INK_BLOCK,
        () -> InkCraftModBlocks.INK_PILE, () -> InkCraftModBlocks.ORANGE_INK_FENCE),
    PINK(1, "pink", 0xCC0066, () -> InkCraftModBlocks.PINK_INK_BLOCK,
        () -> InkCraftModBlocks.PINK_INK_PILE, () -> InkCraftModBlocks.PINK_INK_FENCE),
    BLUE(2, "blue", 0x0066FF, () -> InkCraftModBlocks.BLUE_INK_BLOCK,
        () -> InkCraftModBlocks.BLUE_INK_PILE, () -> InkCraftModBlocks.BLUE_INK_FENCE),
    YELLOW(3, "yellow", 0xFFD847, () -> InkCraftModBlocks.YELLOW_INK_BLOCK,
        () -> InkCraftModBlocks.YELLOW_INK_PILE, () -> InkCraftModBlocks.YELLOW_INK_FENCE),
    GREEN(4, "green", 0x4BF62F, () -> InkCraftModBlocks.GREEN_INK_BLOCK,
        () -> InkCraftModBlocks.GREEN_INK_PILE, () -> InkCraftModBlocks.GREEN_INK_FENCE),
    PURPLE(5, "purple", 0x760CDB, () -> InkCraftModBlocks.PURPLE_INK_BLOCK,
        () -> InkCraftModBlocks.PURPLE_INK_PILE, () -> InkCraftModBlocks.PURPLE_INK_FENCE),
    CYAN(6, "cyan", 0x00CCFF, () -> InkCraftModBlocks.CYAN_INK_BLOCK,
        () -> InkCraftModBlocks.CYAN_INK_PILE, () -> InkCraftModBlocks.CYAN_INK_FENCE),
    RED(7, "red", 0xFF1E00, () -> InkCraftModBlocks.RED_INK_BLOCK,
        () -> InkCraftModBlocks.RED_INK_PILE, () -> InkCraftModBlocks.RED_INK_FENCE);

    /**
     * Cached once, since values() returns a fresh copy on each call.
     */
    private static final SplatBombColor[] VALUES = values();

    private final int id;
    private final String serializedName;
    private final int particleColor;
    private final Supplier<Block> fullInk;
    private final Supplier<Block> inkPile;
    private final Supplier<Block> inkFence;

    SplatBombColor(int id, String serializedName, int particleColor,
            Supplier<Block> fullInk, Supplier<Block> inkPile, Supplier<Block> inkFence) {
        this.id = id;
        this.serializedName = serializedName;
        this.particleColor = particleColor;
        this.fullInk = fullInk;
        this.inkPile = inkPile;
        this.inkFence = inkFence;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String serializedName() {
        return serializedName;
    }

    @Override
    public int particleColor() {
        return particleColor;
    }

    @Override
    public Block fullInk() {
        return fullInk.get();
    }

    @Override
    public Block inkPile() {
        return inkPile.get();
    }

    @Override
    public Block inkFence() {
        return inkFence.get();
    }

    public static SplatBombColor byId(int id) {
        // Relies on ids matching declaration order: 3 gives YELLOW, while -1 or 8 give ORANGE.
        return id >= 0 && id < VALUES.length ? VALUES[id] : ORANGE;
    }

    /**
     * Matching ignores case, using Locale.ROOT so lowercasing does not vary with the system
     * locale: "Blue" gives BLUE, while null or an unknown name give ORANGE.
     */
    public static SplatBombColor byName(String name) {
        if (name != null) {
            for (SplatBombColor color : VALUES) {
                if (color.serializedName.equals(name.toLowerCase(Locale.ROOT)))
                    return color;
            }
        }
        return ORANGE;
    }
}
