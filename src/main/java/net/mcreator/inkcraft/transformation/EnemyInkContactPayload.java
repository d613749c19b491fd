/*
 * Server-to-client packet giving the enemy ink color a player has just stepped into, or CLEAR once
 * they leave it. The color travels as a UTF-8 string capped at 16 characters, which CODEC writes
 * and reads.
 */
package net.mcreator.inkcraft.transformation;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record EnemyInkContactPayload(String color) implements CustomPacketPayload {
	/**
	 * Sent in place of a color id; "clear" is not an InklingColor id, so it cannot be confused
	 * with a real color.
	 */
	public static final String CLEAR = "clear";

	public static final Type<EnemyInkContactPayload> TYPE =
			new Type<>(Identifier.parse("ink_craft:enemy_ink_contact"));

	public static final StreamCodec<RegistryFriendlyByteBuf, EnemyInkContactPayload> CODEC =
			StreamCodec.composite(
					ByteBufCodecs.stringUtf8(16), EnemyInkContactPayload::color,
					EnemyInkContactPayload::new);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
