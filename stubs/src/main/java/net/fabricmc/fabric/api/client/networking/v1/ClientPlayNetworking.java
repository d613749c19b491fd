// Stand-in for Fabric's ClientPlayNetworking: client receivers of server payloads, and sending payloads to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
	private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	private ClientPlayNetworking() {
	}

	public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(type, handler) == null;
	}

	public static boolean canReceive(CustomPacketPayload.Type<?> type) {
		return RECEIVERS.containsKey(type);
	}

	/** Sends to the server as the client's player. */
	public static void send(CustomPacketPayload payload) {
		LocalPlayer player = Minecraft.getInstance().player;
		if (player != null)
			ServerPlayNetworking.receive(player.serverPlayer(), payload);
	}

	/** A payload from the server (already through its codec), handed to its receiver. */
	public static <T extends CustomPacketPayload> void receive(T payload) {
		PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.type());
		Minecraft client = Minecraft.getInstance();
		if (handler != null)
			handler.receive(payload, new Context(client, client.player));
	}

	@FunctionalInterface
	public interface PlayPayloadHandler<T extends CustomPacketPayload> {
		void receive(T payload, Context context);
	}

	public record Context(Minecraft client, LocalPlayer player) {
	}
}
