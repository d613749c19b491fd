// Stand-in for Minecraft's EntityType: how to create an entity, its size and whether it is saved.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.withDefaultNamespace("player"),
			new EntityType<>(null, EntityDimensions.scalable(0.6F, 1.8F).withEyeHeight(1.62F), true));
	public static final EntityType<ItemEntity> ITEM = Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.withDefaultNamespace("item"),
			new EntityType<>(ItemEntity::new, EntityDimensions.scalable(0.25F, 0.25F), true));

	private final EntityFactory<T> factory;
	private final EntityDimensions dimensions;
	private final boolean canSerialize;

	private EntityType(EntityFactory<T> factory, EntityDimensions dimensions, boolean canSerialize) {
		this.factory = factory;
		this.dimensions = dimensions;
		this.canSerialize = canSerialize;
	}

	public EntityDimensions getDimensions() {
		return dimensions;
	}

	public boolean canSerialize() {
		return canSerialize;
	}

	public T create(Level level, EntitySpawnReason reason) {
		return factory == null ? null : factory.create(this, level);
	}

	/** Creates the entity standing on top of the block below pos and adds it to the level. */
	public T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
		// Unlike the game's spawn, a mob gets no finalizeSpawn call before it is added.
		T entity = create(level, reason);
		if (entity != null) {
			Vec3 at = Vec3.atBottomCenterOf(pos);
			entity.teleportTo(at.x, at.y, at.z);
			entity.setYRot(level.getRandom().nextFloat() * 360F);
			level.addFreshEntity(entity);
		}
		return entity;
	}

	@Override
	public String toString() {
		return "EntityType{" + BuiltInRegistries.ENTITY_TYPE.getKey(this) + "}";
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static final class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
		private boolean canSerialize = true;

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		/**
		 * The MobCategory is ignored here, while the game stores it on the type.
		 */
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		public Builder<T> sized(float width, float height) {
			dimensions = EntityDimensions.scalable(width, height);
			return this;
		}

		/**
		 * Ignores its argument, as do updateInterval and noLootTable below, while the game's
		 * builder records each setting.
		 */
		public Builder<T> clientTrackingRange(int range) {
			return this;
		}

		public Builder<T> updateInterval(int interval) {
			return this;
		}

		public Builder<T> noLootTable() {
			return this;
		}

		public Builder<T> noSave() {
			canSerialize = false;
			return this;
		}

		public EntityType<T> build(ResourceKey<EntityType<?>> key) {
			return new EntityType<>(factory, dimensions, canSerialize);
		}
	}
}
