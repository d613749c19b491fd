// Stand-in for Minecraft's Level: blocks in a map (air where unset), entities in a list, game time, ray clips and collision queries.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Blocks live in the given map and entities in entities(), with no chunk loading; sounds and
 * particles do nothing in this base class, unlike Minecraft's level.
 */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
	protected final Map<BlockPos, BlockState> blocks;
	private final ResourceKey<Level> dimension;
	private final boolean clientSide;
	protected final RandomSource random;
	private final DamageSources damageSources = new DamageSources();

	protected Level(ResourceKey<Level> dimension, boolean clientSide, Map<BlockPos, BlockState> blocks, RandomSource random) {
		this.dimension = dimension;
		this.clientSide = clientSide;
		this.blocks = blocks;
		this.random = random;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	public boolean isClientSide() {
		return clientSide;
	}

	@Override
	public RandomSource getRandom() {
		return random;
	}

	public abstract long getGameTime();

	public MinecraftServer getServer() {
		return null;
	}

	public DamageSources damageSources() {
		return damageSources;
	}

	// Blocks

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	/** Sets the state; false when it was already there. */
	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// The flags are ignored, so no neighbour updates or client sync happen as they would in
		// Minecraft.
		BlockState previous = getBlockState(pos);
		if (previous == state)
			return false;
		if (state.isAir())
			blocks.remove(pos);
		else
			blocks.put(pos.immutable(), state);
		return true;
	}

	@Override
	public boolean hasChunk(int chunkX, int chunkZ) {
		return true;
	}

	public boolean hasChunkAt(BlockPos pos) {
		return hasChunk(pos.getX() >> 4, pos.getZ() >> 4);
	}

	// Entities

	protected abstract List<? extends Entity> entities();

	/**
	 * Adds nothing and returns false here, unlike Minecraft, which spawns the entity.
	 */
	public boolean addFreshEntity(Entity entity) {
		return false;
	}

	public Entity getEntity(int id) {
		for (Entity entity : entities())
			if (entity.getId() == id)
				return entity;
		return null;
	}

	public List<? extends Player> players() {
		List<Player> players = new ArrayList<>();
		for (Entity entity : entities())
			if (entity instanceof Player player && !player.isRemoved())
				players.add(player);
		return players;
	}

	public List<Entity> getEntities(Entity except, AABB area, Predicate<? super Entity> filter) {
		List<Entity> found = new ArrayList<>();
		for (Entity entity : entities())
			if (entity != except && !entity.isRemoved() && entity.getBoundingBox().intersects(area) && filter.test(entity))
				found.add(entity);
		return found;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities())
			if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(area) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	// Sounds and particles

	public void playSound(Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
	}

	// Collision and rays

	/** The collision shapes, placed in the world, of the blocks that reach into the area. */
	public List<VoxelShape> getBlockCollisions(Entity entity, AABB area) {
		CollisionContext context = entity == null ? CollisionContext.empty() : CollisionContext.of(entity);
		List<VoxelShape> shapes = new ArrayList<>();
		for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(area.minX, area.minY - 1, area.minZ), BlockPos.containing(area.maxX, area.maxY, area.maxZ))) {
			BlockState state = getBlockState(pos);
			if (state.isAir())
				continue;
			VoxelShape shape = state.getCollisionShape(this, pos, context);
			if (!shape.isEmpty())
				shapes.add(shape.move(pos.getX(), pos.getY(), pos.getZ()));
		}
		return shapes;
	}

	/**
	 * Only block shapes are checked; Minecraft's also fails on entity collisions and the world
	 * border.
	 */
	public boolean noCollision(Entity entity, AABB area) {
		for (VoxelShape shape : getBlockCollisions(entity, area))
			for (AABB box : shape.toAabbs())
				if (box.intersects(area))
					return false;
		return true;
	}

	/** Walks the blocks along the ray and returns the first shape it enters, or a miss at the end. */
	public BlockHitResult clip(ClipContext context) {
		Vec3 from = context.getFrom();
		Vec3 to = context.getTo();
		Vec3 delta = to.subtract(from);
		int x = Mth.floor(from.x), y = Mth.floor(from.y), z = Mth.floor(from.z);
		int stepX = (int) Math.signum(delta.x), stepY = (int) Math.signum(delta.y), stepZ = (int) Math.signum(delta.z);
		double tDeltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1 / delta.x);
		double tDeltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1 / delta.y);
		double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1 / delta.z);
		double tMaxX = stepX == 0 ? Double.MAX_VALUE : tDeltaX * (stepX > 0 ? x + 1 - from.x : from.x - x);
		double tMaxY = stepY == 0 ? Double.MAX_VALUE : tDeltaY * (stepY > 0 ? y + 1 - from.y : from.y - y);
		double tMaxZ = stepZ == 0 ? Double.MAX_VALUE : tDeltaZ * (stepZ > 0 ? z + 1 - from.z : from.z - z);
		// Gives up after 4096 cells and reports a miss at the end point, while Minecraft walks the
		// whole ray.
		for (int guard = 0; guard < 4096; guard++) {
			BlockPos pos = new BlockPos(x, y, z);
			BlockState state = getBlockState(pos);
			BlockHitResult hit = nearer(context.getBlockShape(state, this, pos).clip(from, to, pos), context.getFluidShape(state).clip(from, to, pos), from);
			if (hit != null)
				return hit;
			if (tMaxX > 1 && tMaxY > 1 && tMaxZ > 1)
				break;
			if (tMaxX <= tMaxY && tMaxX <= tMaxZ) {
				x += stepX;
				tMaxX += tDeltaX;
			} else if (tMaxY <= tMaxZ) {
				y += stepY;
				tMaxY += tDeltaY;
			} else {
				z += stepZ;
				tMaxZ += tDeltaZ;
			}
		}
		Direction facing = Math.abs(delta.y) >= Math.max(Math.abs(delta.x), Math.abs(delta.z)) ? (delta.y > 0 ? Direction.DOWN : Direction.UP)
				: Math.abs(delta.x) > Math.abs(delta.z) ? (delta.x > 0 ? Direction.WEST : Direction.EAST) : (delta.z > 0 ? Direction.NORTH : Direction.SOUTH);
		return BlockHitResult.miss(to, facing, BlockPos.containing(to.x, to.y, to.z));
	}

	/**
	 * Same as clip; Minecraft's version also stops at the world border.
	 */
	public BlockHitResult clipIncludingBorder(ClipContext context) {
		return clip(context);
	}

	private static BlockHitResult nearer(BlockHitResult a, BlockHitResult b, Vec3 from) {
		if (a == null || b == null)
			return a != null ? a : b;
		return a.getLocation().distanceToSqr(from) <= b.getLocation().distanceToSqr(from) ? a : b;
	}
}
