// Stand-in for Minecraft's LivingEntity: health and damage, attributes, held items and item use over ticks, walking, sleeping.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
	private final Map<Attribute, AttributeInstance> attributes;
	private float health;
	public int invulnerableTime;
	private float lastHurt;
	public int deathTime;
	private boolean dead;
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	private int arrowCount;
	protected ItemStack mainHand = ItemStack.EMPTY;
	protected ItemStack offHand = ItemStack.EMPTY;
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	private InteractionHand usingHand = InteractionHand.MAIN_HAND;
	public float xxa;
	public float zza;
	public float yBodyRot;
	public float yBodyRotO;
	public float yHeadRot;
	public final WalkAnimationState walkAnimation = new WalkAnimationState();
	private BlockPos sleepingPos;
	private Direction bedOrientation;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = FabricDefaultAttributeRegistry.get(type);
		this.attributes = (supplier != null ? supplier : createLivingAttributes().build()).createInstances();
		this.health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.STEP_HEIGHT);
	}

	/**
	 * Defines nothing, while the game registers health, arrow count and more as synched data; here
	 * health and arrowCount are plain fields.
	 */
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected double getDefaultGravity() {
		return 0.08;
	}

	@Override
	protected double maxUpStep() {
		return getAttributeValue(Attributes.STEP_HEIGHT);
	}

	@Override
	public boolean isPickable() {
		return !isRemoved();
	}

	// Attributes and health

	public AttributeInstance getAttribute(Attribute attribute) {
		return attributes.get(attribute);
	}

	public double getAttributeValue(Attribute attribute) {
		AttributeInstance instance = getAttribute(attribute);
		return instance == null ? 0 : instance.getValue();
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.clamp(health, 0F, getMaxHealth());
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public void heal(float amount) {
		if (health > 0)
			setHealth(health + amount);
	}

	public boolean isDeadOrDying() {
		return health <= 0;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && health > 0;
	}

	@Override
	public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
		return super.isInvulnerableTo(level, source) && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY);
	}

	/** Applies damage with the short invulnerability after each hit, fires AFTER_DAMAGE, and dies at zero health. */
	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// Unlike the game, no armor, effects, shield blocking or knockback take part, and
		// AFTER_DAMAGE always gets false for blocked.
		if (isInvulnerableTo(level, source) || isDeadOrDying() || amount <= 0)
			return false;
		float dealt = amount;
		if (invulnerableTime > 10 && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
			if (amount <= lastHurt)
				return false;
			dealt = amount - lastHurt;
		} else {
			invulnerableTime = 20;
		}
		lastHurt = amount;
		setHealth(health - dealt);
		if (source.getEntity() instanceof LivingEntity attacker && attacker != this)
			setLastHurtByMob(attacker);
		ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, dealt, false);
		if (isDeadOrDying())
			die(source);
		else
			playSound(getHurtSound(source));
		return true;
	}

	public void die(DamageSource source) {
		if (dead)
			return;
		// No loot, experience or death event follows here, unlike the game.
		dead = true;
		stopUsingItem();
		if (isSleeping())
			stopSleeping();
		playSound(getDeathSound());
	}

	protected SoundEvent getHurtSound(DamageSource source) {
		// Null here and in getDeathSound, where the game returns the generic hurt and death
		// sounds, so nothing plays unless a subclass overrides them.
		return null;
	}

	protected SoundEvent getDeathSound() {
		return null;
	}

	protected void playSound(SoundEvent sound) {
		// Volume and pitch are fixed at 1, while the game varies the voice pitch at random.
		if (sound != null && !isSilent())
			level().playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), 1F, 1F);
	}

	public SoundSource getSoundSource() {
		return SoundSource.NEUTRAL;
	}

	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public void setLastHurtByMob(LivingEntity attacker) {
		this.lastHurtByMob = attacker;
		this.lastHurtByMobTimestamp = tickCount;
	}

	public int getLastHurtByMobTimestamp() {
		return lastHurtByMobTimestamp;
	}

	public int getArrowCount() {
		return arrowCount;
	}

	public void setArrowCount(int count) {
		this.arrowCount = count;
	}

	// Held items and their use

	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			mainHand = stack;
		else
			offHand = stack;
	}

	public ItemStack getMainHandItem() {
		return getItemInHand(InteractionHand.MAIN_HAND);
	}

	public ItemStack getOffhandItem() {
		return getItemInHand(InteractionHand.OFF_HAND);
	}

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (!stack.isEmpty() && !isUsingItem()) {
			useItem = stack;
			useItemRemaining = stack.getUseDuration(this);
			usingHand = hand;
		}
	}

	public boolean isUsingItem() {
		return !useItem.isEmpty();
	}

	public ItemStack getUseItem() {
		return useItem;
	}

	public int getTicksUsingItem() {
		return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0;
	}

	public float getTicksUsingItem(float partialTick) {
		return isUsingItem() ? getTicksUsingItem() + partialTick : 0F;
	}

	public void releaseUsingItem() {
		ItemStack stack = useItem;
		if (!stack.isEmpty())
			stack.releaseUsing(level(), this, useItemRemaining);
		stopUsingItem();
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		useItemRemaining = 0;
	}

	/** One tick of item use: the item's use tick with the ticks left, then the count down; a finished use completes. */
	protected void updatingUsingItem() {
		if (!isUsingItem())
			return;
		if (getItemInHand(usingHand) != useItem) {
			stopUsingItem();
			return;
		}
		useItem.onUseTick(level(), this, useItemRemaining);
		if (isUsingItem() && --useItemRemaining == 0 && !level().isClientSide() && !useItem.useOnRelease()) {
			useItem.finishUsingItem(level(), this);
			stopUsingItem();
		}
	}

	// Movement

	public float getSpeed() {
		return (float) getAttributeValue(Attributes.MOVEMENT_SPEED);
	}

	@Override
	public float getYHeadRot() {
		return yHeadRot;
	}

	@Override
	public void setYHeadRot(float yHeadRot) {
		this.yHeadRot = yHeadRot;
	}

	public float getPreciseBodyRotation(float partialTick) {
		return (float) net.minecraft.util.Mth.lerp(partialTick, yBodyRotO, yBodyRot);
	}

	@Override
	public void tick() {
		super.tick();
		updatingUsingItem();
		aiStep();
		if (invulnerableTime > 0)
			invulnerableTime--;
		if (isDeadOrDying() && ++deathTime >= 20 && !(this instanceof net.minecraft.world.entity.player.Player))
			remove(RemovalReason.KILLED);
	}

	@Override
	public void baseTick() {
		super.baseTick();
		yBodyRotO = yBodyRot;
	}

	protected void aiStep() {
		if (isSleeping() || isDeadOrDying()) {
			setDeltaMovement(Vec3.ZERO);
			return;
		}
		travel(new Vec3(xxa, 0, zza));
		pushEntities();
	}

	/** Living entities that overlap are pushed apart, as the game does, so none stands inside another. */
	private void pushEntities() {
		for (LivingEntity other : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox(), other -> other != this && other.isAlive() && !other.isSpectator())) {
			Vec3 apart = new Vec3(getX() - other.getX(), 0, getZ() - other.getZ());
			apart = apart.lengthSqr() < 1.0E-4 ? new Vec3(random.nextDouble() - 0.5, 0, random.nextDouble() - 0.5) : apart;
			Vec3 push = apart.normalize().scale(0.05);
			setDeltaMovement(getDeltaMovement().add(push));
		}
	}

	/** Walks along the input (sideways, forward) relative to the yaw, with ground friction and gravity. */
	protected void travel(Vec3 input) {
		Vec3 before = position();
		double yaw = Math.toRadians(getYRot());
		double length = Math.min(1, input.horizontalDistance());
		double strafe = length == 0 ? 0 : input.x / Math.max(1, input.horizontalDistance());
		double forward = length == 0 ? 0 : input.z / Math.max(1, input.horizontalDistance());
		double accel = getSpeed() * 0.98;
		double dx = (strafe * Math.cos(yaw) - forward * Math.sin(yaw)) * accel;
		double dz = (forward * Math.cos(yaw) + strafe * Math.sin(yaw)) * accel;
		setDeltaMovement(getDeltaMovement().add(dx, 0, dz));
		move(getDeltaMovement());
		applyGravity();
		Vec3 motion = getDeltaMovement();
		// Friction is a fixed 0.546 (0.6 × 0.91) on any ground, and acceleration is the same in
		// air, where the game reads the friction of the block below and uses a small air speed.
		double friction = onGround() ? 0.546 : 0.91;
		setDeltaMovement(motion.x * friction, motion.y * 0.98, motion.z * friction);
		walkAnimation.update((float) position().subtract(before).horizontalDistance());
		yBodyRot = getYRot();
	}

	// Sleeping

	public boolean isSleeping() {
		return sleepingPos != null;
	}

	public Optional<BlockPos> getSleepingPos() {
		return Optional.ofNullable(sleepingPos);
	}

	public Direction getBedOrientation() {
		return bedOrientation;
	}

	public void startSleeping(BlockPos pos, Direction orientation) {
		sleepingPos = pos;
		bedOrientation = orientation;
		setPose(Pose.SLEEPING);
		teleportTo(pos.getX() + 0.5, pos.getY() + 0.6875, pos.getZ() + 0.5);
		if (orientation != null)
			setYRot(orientation.toYRot());
		setDeltaMovement(Vec3.ZERO);
	}

	public void stopSleeping() {
		sleepingPos = null;
		bedOrientation = null;
		setPose(Pose.STANDING);
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		// Only health is saved, unlike the game, which also stores effects, attributes and more.
		output.store("Health", com.mojang.serialization.Codec.FLOAT, health);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		input.read("Health", com.mojang.serialization.Codec.FLOAT).ifPresent(this::setHealth);
	}
}
