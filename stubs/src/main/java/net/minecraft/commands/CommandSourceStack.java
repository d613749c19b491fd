// Stand-in for Minecraft's CommandSourceStack: who runs a command (a player or the console), its permission level and where its feedback goes.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
	private final MinecraftServer server;
	private final ServerPlayer player;

	public CommandSourceStack(MinecraftServer server, ServerPlayer player) {
		this.server = server;
		this.player = player;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public ServerPlayer getPlayer() {
		return player;
	}

	/** The console and operators have level 4, other players 0. */
	public boolean hasPermission(int level) {
		return (player == null || server.getPlayerList().isOp(player) ? 4 : 0) >= level;
	}

	/**
	 * broadcastToAdmins is ignored; in Minecraft it also tells the other operators.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
		sendSystemMessage(message.get());
	}

	public void sendFailure(Component message) {
		sendSystemMessage(message);
	}

	private void sendSystemMessage(Component message) {
		if (player != null)
			player.sendSystemMessage(message);
		else
			server.consoleMessages.add(message);
	}
}
