// Stand-in for Minecraft's BlockPos: an immutable integer block position.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.Mth;

public record BlockPos(int x, int y, int z) {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);
	/**
	 * Encodes the packed long as a string; Minecraft's codec writes a list of three integers.
	 */
	public static final Codec<BlockPos> CODEC = Codec.STRING.xmap(s -> of(Long.parseLong(s)), pos -> Long.toString(pos.asLong()));
	public static final StreamCodec<FriendlyByteBuf, BlockPos> STREAM_CODEC = ByteBufCodecs.LONG.map(BlockPos::of, BlockPos::asLong);

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z));
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public BlockPos offset(int dx, int dy, int dz) {
		return new BlockPos(x + dx, y + dy, z + dz);
	}

	public BlockPos relative(Direction direction) {
		return relative(direction, 1);
	}

	public BlockPos relative(Direction direction, int distance) {
		return offset(direction.getStepX() * distance, direction.getStepY() * distance, direction.getStepZ() * distance);
	}

	public BlockPos above() {
		return offset(0, 1, 0);
	}

	public BlockPos below() {
		return offset(0, -1, 0);
	}

	public BlockPos immutable() {
		return this;
	}

	/** Packs 26 bits of x, 12 of y and 26 of z into a long. */
	public long asLong() {
		return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL;
	}

	public static BlockPos of(long packed) {
		return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}

	/**
	 * Builds a list of new positions, where Minecraft's version lazily yields one reused mutable
	 * position that callers copy with immutable().
	 */
	public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
		List<BlockPos> positions = new ArrayList<>();
		for (int px = Math.min(a.x, b.x); px <= Math.max(a.x, b.x); px++)
			for (int py = Math.min(a.y, b.y); py <= Math.max(a.y, b.y); py++)
				for (int pz = Math.min(a.z, b.z); pz <= Math.max(a.z, b.z); pz++)
					positions.add(new BlockPos(px, py, pz));
		return positions;
	}
}
