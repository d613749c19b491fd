// Stand-in for Minecraft's UUIDUtil: the stream codec of a UUID as its two longs.
package net.minecraft.core;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

import java.util.UUID;

public final class UUIDUtil {
	public static final StreamCodec<FriendlyByteBuf, UUID> STREAM_CODEC = StreamCodec.of((buf, id) -> {
		buf.writeLong(id.getMostSignificantBits());
		buf.writeLong(id.getLeastSignificantBits());
	}, buf -> new UUID(buf.readLong(), buf.readLong()));

	private UUIDUtil() {
	}
}
