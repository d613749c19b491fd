// Stand-in for Minecraft's ServerLevel: the server's level; ticks its entities, keeps saved data and records sounds and particles sent to clients.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final List<Entity> entities = new ArrayList<>();
	private final DimensionDataStorage dataStorage;
	private long gameTime;
	/**
	 * The world spawn is fixed at (0, 1, 0) here; Minecraft takes it from the level data.
	 */
	private BlockPos spawnPos = new BlockPos(0, 1, 0);
	public final List<PlayedSound> sounds = new ArrayList<>();
	public final List<SentParticles> particles = new ArrayList<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed, JsonObject savedData) {
		super(dimension, false, new HashMap<>(), RandomSource.create(seed));
		this.server = server;
		this.dataStorage = new DimensionDataStorage(savedData);
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public long getGameTime() {
		return gameTime;
	}

	public void setGameTime(long gameTime) {
		this.gameTime = gameTime;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	public BlockPos getSharedSpawnPos() {
		return spawnPos;
	}

	/** The block states set in this level, for saving and for the client's view. */
	public Map<BlockPos, BlockState> blockMap() {
		return blocks;
	}

	@Override
	protected List<Entity> entities() {
		return entities;
	}

	public Iterable<Entity> getAllEntities() {
		return List.copyOf(entities);
	}

	@Override
	public boolean addFreshEntity(Entity entity) {
		if (entities.contains(entity))
			return false;
		entity.setLevel(this);
		entities.add(entity);
		return true;
	}

	@Override
	public List<ServerPlayer> players() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity entity : entities)
			if (entity instanceof ServerPlayer player && !player.isRemoved())
				players.add(player);
		return players;
	}

	/** One game tick: the time advances and every entity ticks; removed entities leave the level. */
	public void tick() {
		gameTime++;
		for (Entity entity : List.copyOf(entities))
			if (!entity.isRemoved()) {
				entity.setOldPosAndRot();
				entity.tick();
			}
		entities.removeIf(Entity::isRemoved);
	}

	@Override
	public void playSound(Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// The sound is only recorded, and except is ignored; Minecraft sends it to the nearby
		// players other than except.
		sounds.add(new PlayedSound(sound, x, y, z, source, volume, pitch));
	}

	public int sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(new SentParticles(particle, x, y, z, count, dx, dy, dz, speed));
		// Returns count here; Minecraft returns how many players the particles were sent to.
		return count;
	}

	public record PlayedSound(SoundEvent sound, double x, double y, double z, SoundSource source, float volume, float pitch) {
	}

	public record SentParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
	}
}
