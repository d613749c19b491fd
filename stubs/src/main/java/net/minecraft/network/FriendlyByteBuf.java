// Stand-in for Minecraft's FriendlyByteBuf: reads and writes game values (var-length numbers, UTF-8 strings, …) on a Netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	/** Seven bits a byte, low bits first; the high bit says another byte follows. */
	public void writeVarLong(long value) {
		while ((value & ~0x7FL) != 0) {
			source.writeByte((int) (value & 0x7F) | 0x80);
			value >>>= 7;
		}
		source.writeByte((int) value);
	}

	public long readVarLong() {
		return readVarNumber(10);
	}

	public void writeVarInt(int value) {
		writeVarLong(value & 0xFFFFFFFFL);
	}

	public int readVarInt() {
		return (int) readVarNumber(5);
	}

	private long readVarNumber(int maxBytes) {
		long value = 0;
		for (int i = 0; i < maxBytes; i++) {
			byte b = source.readByte();
			value |= (long) (b & 0x7F) << (7 * i);
			if ((b & 0x80) == 0)
				return value;
		}
		throw new IllegalArgumentException("Var-length number longer than " + maxBytes + " bytes");
	}

	/** The UTF-8 bytes after their count as a VarInt; refuses strings of more than maxLength characters. */
	public void writeUtf(String value, int maxLength) {
		if (value.length() > maxLength)
			throw new IllegalArgumentException("String too long (" + value.length() + " > " + maxLength + " characters): " + value);
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		writeVarInt(bytes.length);
		source.writeBytes(bytes);
	}

	public String readUtf(int maxLength) {
		String value = source.readCharSequence(readVarInt(), StandardCharsets.UTF_8).toString();
		if (value.length() > maxLength)
			throw new IllegalArgumentException("String too long (" + value.length() + " > " + maxLength + " characters): " + value);
		return value;
	}

	public void writeLong(long value) {
		source.writeLong(value);
	}

	public long readLong() {
		return source.readLong();
	}

	public void writeDouble(double value) {
		source.writeDouble(value);
	}

	public double readDouble() {
		return source.readDouble();
	}

	public void writeFloat(float value) {
		source.writeFloat(value);
	}

	public float readFloat() {
		return source.readFloat();
	}

	public void writeBoolean(boolean value) {
		source.writeBoolean(value);
	}

	public boolean readBoolean() {
		return source.readBoolean();
	}
}
