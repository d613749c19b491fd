/*
 * Properties of an ink bomb color: id, name, particle color and its three ink blocks.
 */
package net.mcreator.inkcraft.splatbomb;

import net.minecraft.world.level.block.Block;

public interface InkBombColor {
    int id();

    String serializedName();

    int particleColor();

    Block fullInk();

    Block inkPile();

    Block inkFence();
}
