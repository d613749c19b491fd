/*
 * Implements an ink bomb that sticks where it first hits a block or an entity, then hangs there
 * with gravity off. The fuse counts server ticks from the moment it sticks, shows dust in its
 * colour and triggers the shared ink explosion before the bomb is discarded. The stuck flag and
 * colour are synced entity data, so client and server both hold the bomb still. The stuck flag and
 * fuse count are saved and restored with the colour.
 */
package net.mcreator.inkcraft.entity;

import net.mcreator.inkcraft.splatbomb.InkExplosion;
import net.mcreator.inkcraft.suctionbomb.SuctionBombColor;
import net.mcreator.inkcraft.suctionbomb.SuctionBombContent;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class SuctionBombEntity extends ThrowableItemProjectile {
	public static final int FUSE_TICKS = 40;
	private static final EntityDataAccessor<Integer> DATA_COLOR = SynchedEntityData.defineId(SuctionBombEntity.class, EntityDataSerializers.INT);
	/**
	 * Set to true only by stickAt or when loading a save; nothing in this class sets it back to
	 * false during play.
	 */
	private static final EntityDataAccessor<Boolean> DATA_STUCK = SynchedEntityData.defineId(SuctionBombEntity.class, EntityDataSerializers.BOOLEAN);

	/**
	 * Counts server ticks since sticking; it resumes from the saved value after a reload.
	 */
	private int fuseTicks;

	public SuctionBombEntity(EntityType<? extends SuctionBombEntity> type, Level level) {
		super(type, level);
	}

	public SuctionBombEntity(Level level, LivingEntity owner, ItemStack itemStack, SuctionBombColor color) {
		super(SuctionBombContent.SUCTION_BOMB, owner, level, itemStack);
		setColor(color);
	}

	public SuctionBombEntity(Level level, double x, double y, double z, ItemStack itemStack, SuctionBombColor color) {
		super(SuctionBombContent.SUCTION_BOMB, x, y, z, level, itemStack);
		setColor(color);
	}

	@Override
	protected Item getDefaultItem() {
		return SuctionBombContent.SUCTION_BOMB_RED != null
				? SuctionBombContent.SUCTION_BOMB_RED
				: Items.SNOWBALL;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder entityData) {
		super.defineSynchedData(entityData);
		entityData.define(DATA_COLOR, SuctionBombColor.RED.id());
		entityData.define(DATA_STUCK, false);
	}

	public SuctionBombColor getColor() {
		return SuctionBombColor.byId(getEntityData().get(DATA_COLOR));
	}

	public void setColor(SuctionBombColor color) {
		getEntityData().set(DATA_COLOR, color.id());
	}

	public boolean isStuck() {
		return getEntityData().get(DATA_STUCK);
	}

	@Override
	public void tick() {
		// Motion is zeroed before super.tick so the projectile step cannot move a stuck bomb. It
		// is zeroed again afterward so any velocity set during the tick does not carry into the
		// next one.
		if (isStuck()) {
			setNoGravity(true);
			setDeltaMovement(Vec3.ZERO);
		}
		super.tick();
		if (isStuck()) {
			setDeltaMovement(Vec3.ZERO);
		}
		if (!(level() instanceof ServerLevel serverLevel)) {
			return;
		}
		if (!isStuck()) {
			return;
		}

		fuseTicks++;
		// Same timing as the splat bomb: every 4th tick, growing from tick 30. The dust is raised
		// to 0.35 and spread wider vertically.
		if (fuseTicks % 4 == 0) {
			float scale = fuseTicks >= 30 ? 1.0F : 0.65F;
			serverLevel.sendParticles(new DustParticleOptions(getColor().particleColor(), scale), getX(), getY() + 0.35, getZ(), fuseTicks >= 30 ? 3 : 1, 0.08, 0.12, 0.08, 0.01);
		}
		if (fuseTicks >= FUSE_TICKS) {
			InkExplosion.detonate(serverLevel, this, getColor());
			discard();
		}
	}

	@Override
	protected void onHitBlock(BlockHitResult hitResult) {
		// Once stuck, later collisions are ignored, so the bomb neither moves again nor replays
		// the sound.
		if (isStuck()) {
			return;
		}
		super.onHitBlock(hitResult);
		Direction normal = hitResult.getDirection();
		// The bomb is offset 0.04 along the face normal, so a hit on a top face at y 64.0 attaches
		// it at 64.04.
		Vec3 attachedPosition = hitResult.getLocation().add(normal.getStepX() * 0.04, normal.getStepY() * 0.04,
				normal.getStepZ() * 0.04);
		stickAt(attachedPosition);
		if (!level().isClientSide()) {
			level().playSound(null, getX(), getY(), getZ(),
					SoundEvents.SLIME_BLOCK_PLACE, SoundSource.PLAYERS,
					0.45F, 1.2F);
		}
	}

	@Override
	protected void onHitEntity(EntityHitResult hitResult) {
		if (isStuck()) {
			return;
		}
		super.onHitEntity(hitResult);
		Entity hit = hitResult.getEntity();
		if (level() instanceof ServerLevel serverLevel) {
			hit.hurtServer(serverLevel, damageSources().thrown(this, getOwner()), 1.0F);
		}
		// It stays at this world point; nothing in this class moves it along with the entity
		// afterward.
		stickAt(hitResult.getLocation());
	}

	/**
	 * Position and motion are set first, then the synced flag, so every tick that sees it stuck
	 * also finds the bomb already placed and stopped.
	 */
	private void stickAt(Vec3 position) {
		setPos(position);
		setDeltaMovement(Vec3.ZERO);
		setNoGravity(true);
		getEntityData().set(DATA_STUCK, true);
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putInt("InkColor", getColor().id());
		output.putBoolean("Stuck", isStuck());
		output.putInt("FuseTicks", fuseTicks);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		setColor(SuctionBombColor.byId(input.getIntOr("InkColor", SuctionBombColor.RED.id())));
		boolean stuck = input.getBooleanOr("Stuck", false);
		fuseTicks = input.getIntOr("FuseTicks", 0);
		getEntityData().set(DATA_STUCK, stuck);
		// No-gravity is applied again from the flag because it is not set by the color or fuse
		// fields.
		setNoGravity(stuck);
		if (stuck) {
			setDeltaMovement(Vec3.ZERO);
		}
	}

}
