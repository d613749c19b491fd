// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection to the integrated client; it moves to the respawned player.
package net.minecraft.server.network;

import java.util.function.Consumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ServerGamePacketListenerImpl {
	private final Consumer<CustomPacketPayload> client;

	public ServerGamePacketListenerImpl(Consumer<CustomPacketPayload> client) {
		this.client = client;
	}

	/** Hands a payload, already through its codec, to the client. */
	public void send(CustomPacketPayload payload) {
		client.accept(payload);
	}
}
