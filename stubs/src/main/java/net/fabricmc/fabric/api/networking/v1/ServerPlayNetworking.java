// Stand-in for Fabric's ServerPlayNetworking: server receivers of client payloads, and sending payloads to a player's client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
	private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	private ServerPlayNetworking() {
	}

	public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(type, handler) == null;
	}

	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		CustomPacketPayload received = PayloadTypeRegistry.transmit(PayloadTypeRegistry.clientboundPlay(), payload);
		if (player.connection != null)
			player.connection.send(received);
	}

	/** Whether the player's client listens for the type. */
	public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) {
		// Answers from the single shared client receiver map, so every connected player gets the
		// same result. Fabric checks the channels that player's own client announced.
		return player.connection != null && ClientPlayNetworking.canReceive(type);
	}

	/** A payload from a player's client, handed to its receiver. */
	public static <T extends CustomPacketPayload> void receive(ServerPlayer player, T payload) {
		PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.type());
		if (handler != null)
			handler.receive(PayloadTypeRegistry.transmit(PayloadTypeRegistry.serverboundPlay(), payload), new Context(player.getServer(), player));
	}

	@FunctionalInterface
	public interface PlayPayloadHandler<T extends CustomPacketPayload> {
		void receive(T payload, Context context);
	}

	public record Context(MinecraftServer server, ServerPlayer player) {
	}
}
