/*
 * Server-to-client packet sent when an ink projectile damages a player. It carries the
 * projectile's color id as a string of at most 16 characters, encoded by CODEC and identified by
 * TYPE.
 */
package net.mcreator.inkcraft.transformation;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record InkHitOverlayPayload(String color) implements CustomPacketPayload {
	public static final Type<InkHitOverlayPayload> TYPE =
			new Type<>(Identifier.parse("ink_craft:ink_hit_overlay"));

	public static final StreamCodec<RegistryFriendlyByteBuf, InkHitOverlayPayload> CODEC =
			StreamCodec.composite(
					ByteBufCodecs.stringUtf8(16), InkHitOverlayPayload::color,
					InkHitOverlayPayload::new);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
