/*
 * Implements a thrown ink bomb that bounces off block faces and arms its fuse only when it lands
 * on a block's top face. Once armed, it counts server ticks, puffs dust in its ink colour and then
 * triggers the shared ink explosion before removing itself. The colour is kept in synced entity
 * data so clients can read it. The fuse flag and counter are plain fields on the server side, and
 * all three are saved and restored together. Hitting an entity deals 1 damage and knocks the bomb
 * back, but does not arm it.
 */
package net.mcreator.inkcraft.entity;

import net.mcreator.inkcraft.splatbomb.InkExplosion;
import net.mcreator.inkcraft.splatbomb.SplatBombColor;
import net.mcreator.inkcraft.splatbomb.SplatBombContent;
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

public class SplatBombEntity extends ThrowableItemProjectile {
	public static final int FUSE_TICKS = 40;
	/**
	 * Synced colour id, registered in defineSynchedData with orange as the default, so it exists
	 * before any constructor calls setColor.
	 */
	private static final EntityDataAccessor<Integer> DATA_COLOR = SynchedEntityData.defineId(SplatBombEntity.class, EntityDataSerializers.INT);

	/**
	 * Set only by onHitBlock on an upward face and never cleared here, so a bomb stays armed even
	 * if it bounces off again.
	 */
	private boolean fuseStarted;
	private int fuseTicks;

	public SplatBombEntity(EntityType<? extends SplatBombEntity> type, Level level) {
		super(type, level);
	}

	public SplatBombEntity(Level level, LivingEntity owner, ItemStack itemStack, SplatBombColor color) {
		super(SplatBombContent.SPLAT_BOMB, owner, level, itemStack);
		setColor(color);
	}

	public SplatBombEntity(Level level, double x, double y, double z, ItemStack itemStack, SplatBombColor color) {
		super(SplatBombContent.SPLAT_BOMB, x, y, z, level, itemStack);
		setColor(color);
	}

	@Override
	protected Item getDefaultItem() {
		// Falls back to the vanilla snowball when the content field has not been filled.
		return SplatBombContent.SPLAT_BOMB_ORANGE != null
				? SplatBombContent.SPLAT_BOMB_ORANGE
				: Items.SNOWBALL;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder entityData) {
		super.defineSynchedData(entityData);
		entityData.define(DATA_COLOR, SplatBombColor.ORANGE.id());
	}

	public SplatBombColor getColor() {
		return SplatBombColor.byId(getEntityData().get(DATA_COLOR));
	}

	public void setColor(SplatBombColor color) {
		getEntityData().set(DATA_COLOR, color.id());
	}

	@Override
	public void tick() {
		super.tick();
		// The fuse runs only on the server, where the explosion and particle broadcast happen.
		if (!(level() instanceof ServerLevel serverLevel)) {
			return;
		}
		if (!fuseStarted) {
			return;
		}

		// Particles appear on armed ticks 4, 8, 12 and so on. From tick 30 they grow from scale
		// 0.65 with one particle to scale 1.0 with three, as a warning before detonation on tick
		// 40.
		fuseTicks++;
		if (fuseTicks % 4 == 0) {
			float scale = fuseTicks >= 30 ? 1.0F : 0.65F;
			serverLevel.sendParticles(new DustParticleOptions(getColor().particleColor(), scale), getX(), getY() + 0.2, getZ(), fuseTicks >= 30 ? 3 : 1, 0.08, 0.08, 0.08, 0.01);
		}
		if (fuseTicks >= FUSE_TICKS) {
			InkExplosion.detonate(serverLevel, this, getColor());
			// Removing the entity right away keeps the next tick from detonating it a second time.
			discard();
		}
	}

	@Override
	protected void onHitBlock(BlockHitResult hitResult) {
		super.onHitBlock(hitResult);
		// Only landing on top of a block arms the fuse
		if (hitResult.getDirection() == Direction.UP) {
			fuseStarted = true;
		}
		// Bounce back along the hit axis and damp the other axes
		Vec3 movement = getDeltaMovement();
		Direction.Axis axis = hitResult.getDirection().getAxis();
		// A wall on the X axis hit with motion (0.5, -0.1, 0.2) gives (-0.19, -0.072, 0.144). A
		// floor hit reverses Y at 0.32 instead.
		double x = axis == Direction.Axis.X ? -movement.x * 0.38 : movement.x * 0.72;
		double y = axis == Direction.Axis.Y ? -movement.y * 0.32 : movement.y * 0.72;
		double z = axis == Direction.Axis.Z ? -movement.z * 0.38 : movement.z * 0.72;
		setDeltaMovement(x, y, z);
		Direction normal = hitResult.getDirection();
		// Nudged 0.03 out along the face normal so the bomb rests just outside the block it
		// touched.
		setPos(hitResult.getLocation().add(normal.getStepX() * 0.03, normal.getStepY() * 0.03, normal.getStepZ() * 0.03));
		// Uses the speed from before the bounce; squared length above 0.04 means faster than 0.2
		// blocks per tick, so slow rolling stays silent.
		if (!level().isClientSide() && movement.lengthSqr() > 0.04) {
			level().playSound(null, getX(), getY(), getZ(),
					SoundEvents.SLIME_BLOCK_HIT, SoundSource.PLAYERS,
					0.35F, 1.25F);
		}
	}

	@Override
	protected void onHitEntity(EntityHitResult hitResult) {
		super.onHitEntity(hitResult);
		Entity hit = hitResult.getEntity();
		if (level() instanceof ServerLevel serverLevel) {
			// Deals 1 damage, credited to the owner through the thrown damage source, and only on
			// the server.
			hit.hurtServer(serverLevel, damageSources().thrown(this, getOwner()), 1.0F);
		}
		// Reverses the motion at a quarter of its speed.
		setDeltaMovement(getDeltaMovement().scale(-0.25));
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		// When loading, missing keys fall back to orange, unarmed and zero, so an entity saved
		// without them comes back unarmed.
		output.putInt("InkColor", getColor().id());
		output.putBoolean("FuseStarted", fuseStarted);
		output.putInt("FuseTicks", fuseTicks);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		setColor(SplatBombColor.byId(input.getIntOr("InkColor", SplatBombColor.ORANGE.id())));
		fuseStarted = input.getBooleanOr("FuseStarted", false);
		fuseTicks = input.getIntOr("FuseTicks", 0);
	}

}
