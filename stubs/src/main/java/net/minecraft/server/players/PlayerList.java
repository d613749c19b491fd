// Stand-in for Minecraft's PlayerList: the players on the server, the operators among them, and their respawn after death.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.portal.TeleportTransition;

/**
 * Sends no packets on join or respawn, unlike Minecraft, and getPlayers gives a copy rather than
 * Minecraft's live list.
 */
public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Set<UUID> ops = new HashSet<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> getPlayers() {
		return List.copyOf(players);
	}

	public ServerPlayer getPlayer(UUID id) {
		for (ServerPlayer player : players)
			if (player.getUUID().equals(id))
				return player;
		return null;
	}

	/** Adds a player to the server, restoring what an earlier save kept of it. */
	public void placeNewPlayer(ServerPlayer player) {
		com.google.gson.JsonObject saved = server.savedPlayerData(player.getName());
		if (saved != null)
			player.load(new net.minecraft.world.level.storage.ValueInput(saved));
		players.add(player);
		player.level().addFreshEntity(player);
	}

	public void op(ServerPlayer player) {
		ops.add(player.getUUID());
	}

	public boolean isOp(ServerPlayer player) {
		return ops.contains(player.getUUID());
	}

	public void remove(ServerPlayer player) {
		players.remove(player);
		player.remove(Entity.RemovalReason.DISCARDED);
	}

	/** A new player for the dead one, where findRespawnPositionAndUseSpawnBlock says, keeping its connection and the attachments kept on death. */
	public ServerPlayer respawn(ServerPlayer dead, boolean keepInventory) {
		TeleportTransition transition = dead.findRespawnPositionAndUseSpawnBlock(!keepInventory, TeleportTransition.PostTeleportTransition.DO_NOTHING);
		players.remove(dead);
		dead.remove(Entity.RemovalReason.KILLED);
		ServerLevel level = transition.newLevel();
		// Only the id, connection, game mode, kept attachments and respawn point carry over, and
		// AFTER_RESPAWN always says the player died, never that it came back from the End.
		ServerPlayer player = new ServerPlayer(server, level, dead.getName());
		player.setId(dead.getId());
		player.connection = dead.connection;
		player.setGameMode(dead.gameMode());
		dead.copyAttachmentsTo(player, false);
		player.setRespawnPosition(transition.missingRespawnBlock() ? null : dead.getRespawnConfig(), false);
		if (transition.missingRespawnBlock())
			player.sendSystemMessage(net.minecraft.network.chat.Component.translatable("block.minecraft.spawn.not_valid"));
		player.teleportTo(transition.position().x, transition.position().y, transition.position().z);
		player.setYRot(transition.yRot());
		player.setXRot(transition.xRot());
		players.add(player);
		level.addFreshEntity(player);
		transition.postTeleportTransition().onTransition(player);
		ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(dead, player, false);
		return player;
	}
}
