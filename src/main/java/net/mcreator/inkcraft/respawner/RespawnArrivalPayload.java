package net.mcreator.inkcraft.respawner;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Announces a player's arrival at a respawner pad: who arrives, where, in
 * which ink color, facing which way and at which game time.
 *
 * A negative start time carries no arrival: it only tells the arriving
 * client to report when it is ready.
 */
public record RespawnArrivalPayload(UUID player, BlockPos pad, String color, float yaw, long startTime) implements CustomPacketPayload {
	public static final CustomPacketPayload.Type<RespawnArrivalPayload> TYPE = new CustomPacketPayload.Type<>(Identifier.parse("ink_craft:respawn_arrival"));
	/**
	 * The field order here is the wire order, and both sides decode with this same codec. A color
	 * id longer than 16 characters fails to encode.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, RespawnArrivalPayload> CODEC = StreamCodec.composite(
			UUIDUtil.STREAM_CODEC, RespawnArrivalPayload::player,
			BlockPos.STREAM_CODEC, RespawnArrivalPayload::pad,
			ByteBufCodecs.stringUtf8(16), RespawnArrivalPayload::color,
			ByteBufCodecs.FLOAT, RespawnArrivalPayload::yaw,
			ByteBufCodecs.VAR_LONG, RespawnArrivalPayload::startTime,
			RespawnArrivalPayload::new);

	@Override
	public Type<RespawnArrivalPayload> type() {
		return TYPE;
	}
}
