// Stand-in for Minecraft's ExtraCodecs: codecs with checks on top of the basic ones.
package net.minecraft.util;

import com.mojang.serialization.Codec;

public final class ExtraCodecs {
	public static final Codec<Integer> NON_NEGATIVE_INT = Codec.INT.xmap(ExtraCodecs::nonNegative, ExtraCodecs::nonNegative);

	private ExtraCodecs() {
	}

	private static Integer nonNegative(Integer value) {
		if (value < 0)
			throw new IllegalArgumentException("Value must be non-negative: " + value);
		return value;
	}
}
