// Stand-in for Minecraft's MinecraftServer: one overworld, the player list, commands, the tick loop and saving to JSON.
package net.minecraft.server;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class MinecraftServer {
	private final ServerLevel overworld;
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands = new Commands();
	public final List<Component> consoleMessages = new java.util.ArrayList<>();
	private final JsonObject savedPlayers;

	/** A new world, or the world an earlier save() wrote. */
	public MinecraftServer(JsonObject save) {
		JsonObject level = save.has("overworld") ? save.getAsJsonObject("overworld") : new JsonObject();
		savedPlayers = save.has("players") ? save.getAsJsonObject("players") : new JsonObject();
		overworld = new ServerLevel(this, Level.OVERWORLD, 1234L, level.has("data") ? level.getAsJsonObject("data") : new JsonObject());
		if (level.has("time"))
			overworld.setGameTime(level.get("time").getAsLong());
		if (level.has("blocks"))
			for (Map.Entry<String, JsonElement> entry : level.getAsJsonObject("blocks").entrySet())
				overworld.blockMap().put(BlockPos.of(Long.parseLong(entry.getKey())), BlockState.CODEC.decode(entry.getValue()));
		if (level.has("entities"))
			for (JsonElement saved : level.getAsJsonArray("entities")) {
				JsonObject object = saved.getAsJsonObject();
				EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(object.get("id").getAsString()));
				Entity entity = type == null ? null : type.create(overworld, EntitySpawnReason.LOAD);
				if (entity != null) {
					entity.load(new ValueInput(object));
					overworld.addFreshEntity(entity);
				}
			}
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public ServerLevel getLevel(ResourceKey<Level> dimension) {
		// Only the overworld exists here, so the nether and end keys also give null.
		return dimension.equals(Level.OVERWORLD) ? overworld : null;
	}

	public Iterable<ServerLevel> getAllLevels() {
		return List.of(overworld);
	}

	/** Runs a task on the server thread; the stand-in has one thread, so at once. */
	public void execute(Runnable task) {
		task.run();
	}

	public void tick() {
		// Only END_SERVER_TICK fires here; Fabric also fires START_SERVER_TICK before the levels
		// tick, and the world tick events around each level.
		overworld.tick();
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}

	/** Runs a command line for a source; the result, or -1 when the line is not a command. */
	public int runCommand(String line, CommandSourceStack source) {
		try {
			return commands.getDispatcher().execute(line, source);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.literal(e.getMessage()));
			return -1;
		}
	}

	/** The world as JSON: blocks, time, saved data and the entities that are saved (players are kept by the player list). */
	public JsonObject save() {
		JsonObject level = new JsonObject();
		level.addProperty("time", overworld.getGameTime());
		JsonObject blocks = new JsonObject();
		overworld.blockMap().forEach((pos, state) -> blocks.add(Long.toString(pos.asLong()), BlockState.CODEC.encode(state)));
		level.add("blocks", blocks);
		level.add("data", overworld.getDataStorage().save());
		JsonArray entities = new JsonArray();
		for (Entity entity : overworld.getAllEntities())
			if (!(entity instanceof net.minecraft.world.entity.player.Player) && entity.getType().canSerialize() && !entity.isRemoved()) {
				JsonObject object = new JsonObject();
				object.addProperty("id", BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString());
				entity.saveWithoutId(new ValueOutput(object));
				entities.add(object);
			}
		level.add("entities", entities);
		JsonObject players = new JsonObject();
		for (ServerPlayer player : playerList.getPlayers()) {
			JsonObject object = new JsonObject();
			player.saveWithoutId(new ValueOutput(object));
			players.add(player.getName(), object);
		}
		JsonObject save = new JsonObject();
		save.add("overworld", level);
		save.add("players", players);
		return save;
	}

	/** What an earlier save kept of a player, or null. */
	public JsonObject savedPlayerData(String name) {
		return savedPlayers.has(name) ? savedPlayers.getAsJsonObject(name) : null;
	}

	public void stop() {
		// Only SERVER_STOPPED fires here, and nothing is saved; Fabric fires SERVER_STOPPING
		// first.
		ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
	}
}
