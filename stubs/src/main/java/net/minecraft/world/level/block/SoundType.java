// Stand-in for Minecraft's SoundType: the sound group of a block (names only; nothing is played).
package net.minecraft.world.level.block;

public record SoundType(String name) {
	public static final SoundType STONE = new SoundType("stone");
	public static final SoundType METAL = new SoundType("metal");
	public static final SoundType SLIME_BLOCK = new SoundType("slime_block");
	public static final SoundType EMPTY = new SoundType("empty");
}
