/*
 * A thrown ink projectile that, once it lands on top of a block, slides horizontally without
 * gravity, bounces off walls and paints the blocks it passes over. It detonates through
 * InkExplosion after FUSE_TICKS server ticks from its first top landing. Color and gliding are
 * synced entity data so clients see them, and both are saved together with the fuse state. tick
 * sets movementStart around the base projectile tick so hitTargetOrDeflectSelf can re-trace a move
 * that touched an ink pile. onHitBlock and onHitEntity turn collisions into bounces, and the
 * gliding flag switches gravity off and on.
 */
package net.mcreator.inkcraft.entity;

import net.mcreator.inkcraft.curlingbomb.CurlingBombCollision;
import net.mcreator.inkcraft.curlingbomb.CurlingBombColor;
import net.mcreator.inkcraft.curlingbomb.CurlingBombContent;
import net.mcreator.inkcraft.ink.InkPaintProtection;
import net.mcreator.inkcraft.ink.InkRestoration;
import net.mcreator.inkcraft.splatbomb.InkExplosion;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.projectile.ProjectileDeflection;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public class CurlingBombEntity extends ThrowableItemProjectile {
	/**
	 * Ticks from the first top landing to detonation, which is 4 seconds at 20 ticks per second.
	 */
	public static final int FUSE_TICKS = 80;
	/**
	 * Share of speed kept, with its sign reversed, when hitting a wall: an x speed of 0.5 becomes
	 * -0.41.
	 */
	private static final double WALL_BOUNCE = 0.82;
	private static final EntityDataAccessor<Integer> DATA_COLOR = SynchedEntityData.defineId(CurlingBombEntity.class,
			EntityDataSerializers.INT);
	private static final EntityDataAccessor<Boolean> DATA_GLIDING = SynchedEntityData.defineId(CurlingBombEntity.class,
			EntityDataSerializers.BOOLEAN);

	/**
	 * Set on the first landing on an upward face and cleared only by loading saved data without
	 * the key. Later landings do not reset fuseTicks.
	 */
	private boolean fuseStarted;
	/**
	 * Counts up only on the server, once fuseStarted is set.
	 */
	private int fuseTicks;
	/**
	 * Position at the start of the current tick. It is non-null only while super.tick() runs.
	 */
	private Vec3 movementStart;

	public CurlingBombEntity(EntityType<? extends CurlingBombEntity> type, Level level) {
		super(type, level);
	}

	public CurlingBombEntity(Level level, LivingEntity shooter, ItemStack stack, CurlingBombColor color) {
		super(CurlingBombContent.CURLING_BOMB, shooter, level, stack);
		setColor(color);
	}

	public CurlingBombEntity(Level level, double x, double y, double z, ItemStack stack, CurlingBombColor color) {
		super(CurlingBombContent.CURLING_BOMB, x, y, z, level, stack);
		setColor(color);
	}

	@Override
	protected Item getDefaultItem() {
		// Falls back to a snowball while the red curling bomb item field is null.
		return CurlingBombContent.CURLING_BOMB_RED != null ? CurlingBombContent.CURLING_BOMB_RED : Items.SNOWBALL;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_COLOR, CurlingBombColor.RED.id());
		builder.define(DATA_GLIDING, false);
	}

	public CurlingBombColor getColor() {
		return CurlingBombColor.byId(this.getEntityData().get(DATA_COLOR));
	}

	public void setColor(CurlingBombColor color) {
		this.getEntityData().set(DATA_COLOR, color.id());
	}

	public boolean isGliding() {
		return this.getEntityData().get(DATA_GLIDING);
	}

	/**
	 * Gravity is switched off exactly while gliding, so a bomb that stops gliding falls again.
	 */
	private void setGliding(boolean gliding) {
		this.getEntityData().set(DATA_GLIDING, gliding);
		this.setNoGravity(gliding);
	}

	@Override
	public void tick() {
		boolean clearanceBounceX = false;
		boolean clearanceBounceZ = false;
		Vec3 clearanceSpeed = Vec3.ZERO;
		// While gliding, vertical speed is zeroed. This tick's horizontal move, scaled by inertia
		// (0.8 in water, 0.99 otherwise), is checked against CurlingBombCollision to find which
		// axes a wall blocks.
		if (isGliding()) {
			this.setNoGravity(true);
			Vec3 motion = getDeltaMovement();
			setDeltaMovement(motion.x, 0.0, motion.z);
			double inertia = isInWater() ? 0.8 : 0.99;
			clearanceSpeed = getDeltaMovement().scale(inertia);
			Vec3 allowed = CurlingBombCollision.collideBoundingBox(level(), getBoundingBox(),
					clearanceSpeed, CollisionContext.of(this));
			// An axis counts as blocked when the allowed move differs from the wanted one by more
			// than 1.0E-7.
			clearanceBounceX = Math.abs(allowed.x - clearanceSpeed.x) > 1.0E-7;
			clearanceBounceZ = Math.abs(allowed.z - clearanceSpeed.z) > 1.0E-7;
			if (clearanceBounceX || clearanceBounceZ) {
				// Dividing by inertia undoes the scaling applied to clearanceSpeed. For example,
				// an allowed x move of 0.2 with inertia 0.99 is stored as about 0.202.
				setDeltaMovement(allowed.scale(1.0 / inertia));
			}
		} else {
			this.setNoGravity(false);
		}

		Vec3 tickStart = position();
		this.movementStart = tickStart;
		// The finally block clears movementStart even if super.tick throws, so hits outside a tick
		// take the plain path in hitTargetOrDeflectSelf.
		try {
			super.tick();
		} finally {
			this.movementStart = null;
		}
		// After the move, each blocked axis reverses the speed it had before clipping: a clearance
		// x speed of 0.495 becomes -0.406. Vertical speed stays zero.
		if (clearanceBounceX || clearanceBounceZ) {
			Vec3 motion = getDeltaMovement();
			setDeltaMovement(clearanceBounceX ? -clearanceSpeed.x * WALL_BOUNCE : motion.x,
					0.0,
					clearanceBounceZ ? -clearanceSpeed.z * WALL_BOUNCE : motion.z);
			if (!level().isClientSide()) {
				level().playSound(null, this.getX(), this.getY(), this.getZ(),
						SoundEvents.SLIME_BLOCK_HIT, SoundSource.PLAYERS, 0.4F, 1.35F);
			}
		}
		if (isGliding()) {
			// Support is the block 0.08 below the bomb. An ink pile or a block with no collision
			// shape ends gliding.
			BlockPos support = BlockPos.containing(this.getX(), this.getY() - 0.08, this.getZ());
			BlockState supportState = level().getBlockState(support);
			if (!CurlingBombCollision.isInkPile(supportState)
					&& !supportState.getCollisionShape(level(), support).isEmpty()) {
				Vec3 motion = getDeltaMovement();
				// Drag tightens as the fuse runs. At progress 0 the base is 0.995 and the drag
				// about 0.990. At progress 0.5 the drag is about 0.981. At tick 80 the base is
				// 0.96 and the drag 0.9216.
				double progress = Math.min(1.0, fuseTicks / (double) FUSE_TICKS);
				double baseDrag = 0.995 - 0.035 * progress * progress * progress;
				double drag = baseDrag * baseDrag;
				setDeltaMovement(motion.x * drag, 0.0, motion.z * drag);
			} else {
				setGliding(false);
			}
		}
		// Painting, fuse counting and detonation happen only on the server.
		if (!(level() instanceof ServerLevel level)) {
			return;
		}

		if (isGliding()) {
			// Paints along the path this tick took, from its start position to where super.tick
			// left the bomb.
			paintInkTrail(level, tickStart, position());
		}
		if (!fuseStarted) {
			return;
		}

		fuseTicks++;
		// A dust puff every 6 ticks. From tick 70 on, each puff has 3 larger particles instead of
		// 1 small one.
		if (fuseTicks % 6 == 0) {
			float size = fuseTicks >= 70 ? 1.05F : 0.62F;
			level.sendParticles(new DustParticleOptions(getColor().particleColor(), size), this.getX(),
					this.getY() + 0.18, this.getZ(), fuseTicks >= 70 ? 3 : 1, 0.12, 0.04, 0.12, 0.008);
		}
		if (fuseTicks >= FUSE_TICKS) {
			// Detonates at tick 80 and then removes the entity.
			InkExplosion.detonate(level, this, getColor());
			discard();
		}
	}

	@Override
	protected ProjectileDeflection hitTargetOrDeflectSelf(HitResult result) {
		// Applies only during tick, and only when the base projectile hit an ink pile block. The
		// move is traced again from movementStart with CurlingBombCollision's clip context. Any
		// entity found before the solid hit takes priority, and the bomb is placed at the chosen
		// hit, or at the full move end if nothing is hit. With no hit it returns NONE and no hit
		// handler runs.
		if (movementStart != null && result instanceof BlockHitResult blockHit
				&& !blockHit.isWorldBorderHit()
				&& CurlingBombCollision.isInkPile(level().getBlockState(blockHit.getBlockPos()))) {
			Vec3 from = movementStart;
			Vec3 movement = getDeltaMovement();
			Vec3 to = from.add(movement);
			BlockHitResult solidHit = level().clipIncludingBorder(
					CurlingBombCollision.clipContext(from, to, CollisionContext.of(this)));
			Vec3 entityRayEnd = solidHit.getType() == HitResult.Type.MISS ? to : solidHit.getLocation();
			// The search box is the current box moved back to movementStart, stretched along the
			// motion and grown by 1 on each side.
			EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(level(), this, from, entityRayEnd,
					getBoundingBox().move(from.subtract(position())).expandTowards(movement).inflate(1.0),
					this::canHitEntity);
			HitResult selected = entityHit != null ? entityHit : solidHit;
			setPos(selected.getType() == HitResult.Type.MISS ? to : selected.getLocation());
			return selected.getType() == HitResult.Type.MISS
					? ProjectileDeflection.NONE
					: super.hitTargetOrDeflectSelf(selected);
		}
		return super.hitTargetOrDeflectSelf(result);
	}

	private void paintInkTrail(ServerLevel level, Vec3 from, Vec3 to) {
		double horizontalDistance = Math.sqrt((to.x - from.x) * (to.x - from.x)
				+ (to.z - from.z) * (to.z - from.z));
		// Takes four samples per block of horizontal travel, at least one, and counts both
		// endpoints. A travel of 0.6 gives ceil(2.4) = 3, so four points: 0, 1/3, 2/3 and 1. With
		// no travel, the same spot is checked twice.
		int samples = Math.max(1, (int) Math.ceil(horizontalDistance * 4.0));
		for (int index = 0; index <= samples; index++) {
			Vec3 sample = from.lerp(to, index / (double) samples);
			BlockPos below = BlockPos.containing(sample.x, sample.y - 0.08, sample.z);
			BlockState state = level.getBlockState(below);
			// Skips blocks that are protected, already this color's full ink, air, ink piles,
			// block entities, holding fluid, unbreakable (negative destroy speed) or without a
			// collision shape.
			if (!InkPaintProtection.isProtected(state)
					&& !state.is(getColor().fullInk())
					&& !state.isAir()
					&& !CurlingBombCollision.isInkPile(state)
					&& !state.hasBlockEntity()
					&& state.getFluidState().isEmpty()
					&& !(state.getDestroySpeed(level, below) < 0.0F)
					&& !state.getCollisionShape(level, below).isEmpty()) {
				InkRestoration.paint(level, below,
						getColor().fullInk().defaultBlockState());
			}
		}
	}

	@Override
	protected void onHitBlock(BlockHitResult result) {
		super.onHitBlock(result);
		Direction face = result.getDirection();
		Vec3 motion = getDeltaMovement();
		double x = motion.x;
		double y = motion.y;
		double z = motion.z;

		// A side hit reverses that axis's speed at WALL_BOUNCE. A top hit starts gliding and the
		// fuse and zeroes vertical speed. A bottom hit ends gliding and keeps 45% of the vertical
		// speed's magnitude.
		switch (face.getAxis()) {
			case X -> x = -x * WALL_BOUNCE;
			case Z -> z = -z * WALL_BOUNCE;
			case Y -> {
				if (face == Direction.UP) {
					setGliding(true);
					fuseStarted = true;
					y = 0.0;
				} else {
					setGliding(false);
					y = Math.abs(y) * 0.45;
				}
			}
		}

		// A bomb still gliding from an earlier landing also loses vertical speed on side hits.
		if (isGliding()) {
			y = 0.0;
		}
		// Moves the bomb 0.055 out along the face normal, so the next tick does not start inside
		// the block.
		Vec3 offset = result.getLocation().add(face.getStepX() * 0.055, face.getStepY() * 0.055,
				face.getStepZ() * 0.055);
		setPos(offset);
		setDeltaMovement(x, y, z);
		if (!level().isClientSide()) {
			level().playSound(null, this.getX(), this.getY(), this.getZ(),
					SoundEvents.SLIME_BLOCK_HIT, SoundSource.PLAYERS, 0.4F, 1.35F);
		}
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		super.onHitEntity(result);
		Entity hit = result.getEntity();
		if (level() instanceof ServerLevel level) {
			// Deals 1 thrown damage, credited to the owner, on the server only.
			hit.hurtServer(level, damageSources().thrown(this, getOwner()), 1.0F);
		}

		Vec3 motion = getDeltaMovement();
		// Horizontal speed is reversed at 58%, and vertical speed becomes upward with at least
		// 0.08. For example, (0.5, -0.1, 0) gives (-0.29, 0.08, 0), since 0.1 × 0.35 = 0.035 is
		// below the floor.
		Vec3 bounced = new Vec3(-motion.x * 0.58, Math.max(0.08, Math.abs(motion.y) * 0.35), -motion.z * 0.58);
		setGliding(false);
		// Moves the bomb 0.08 along the bounce direction from the contact point. Gliding ends, but
		// a started fuse keeps counting.
		setPos(result.getLocation().add(bounced.normalize().scale(0.08)));
		setDeltaMovement(bounced);

		if (!level().isClientSide()) {
			level().playSound(null, this.getX(), this.getY(), this.getZ(),
					SoundEvents.SLIME_BLOCK_HIT, SoundSource.PLAYERS, 0.4F, 1.15F);
		}
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putInt("InkColor", getColor().id());
		output.putBoolean("Gliding", isGliding());
		output.putBoolean("FuseStarted", fuseStarted);
		output.putInt("FuseTicks", fuseTicks);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		// Missing keys default to red, not gliding, fuse not started and 0 ticks. setGliding also
		// restores the matching gravity setting.
		setColor(CurlingBombColor.byId(input.getIntOr("InkColor", CurlingBombColor.RED.id())));
		setGliding(input.getBooleanOr("Gliding", false));
		fuseStarted = input.getBooleanOr("FuseStarted", false);
		fuseTicks = input.getIntOr("FuseTicks", 0);
	}
}
