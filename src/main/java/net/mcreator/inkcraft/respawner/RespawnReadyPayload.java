package net.mcreator.inkcraft.respawner;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Sent by the client, with no content, once its respawner pad is loaded and
 * the player has ink.
 */
public record RespawnReadyPayload() implements CustomPacketPayload {
	/**
	 * The id must match on both sides for the packet to route.
	 */
	public static final CustomPacketPayload.Type<RespawnReadyPayload> TYPE = new CustomPacketPayload.Type<>(Identifier.parse("ink_craft:respawn_ready"));
	/**
	 * No bytes are written, and decoding always yields this one shared instance.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, RespawnReadyPayload> CODEC = StreamCodec.unit(new RespawnReadyPayload());

	@Override
	public Type<RespawnReadyPayload> type() {
		return TYPE;
	}
}
