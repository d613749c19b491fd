// Stand-in for Minecraft's AbstractArrow: flies with gravity and drag, sticks in the block it hits, deals ceil(speed x base damage) to the entity it hits.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The constructors drop the pickup stack and the firing weapon, which Minecraft's arrow keeps.
 */
public abstract class AbstractArrow extends Projectile {
	public Pickup pickup = Pickup.DISALLOWED;
	private double baseDamage = 2.0;
	private boolean critArrow;
	private boolean inGround;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItem, ItemStack firedFromWeapon) {
		this(type, level);
		teleportTo(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItem, ItemStack firedFromWeapon) {
		this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, pickupItem, firedFromWeapon);
		setOwner(owner);
		if (owner instanceof net.minecraft.world.entity.player.Player)
			pickup = Pickup.ALLOWED;
	}

	protected abstract ItemStack getDefaultPickupItem();

	@Override
	protected void defineSynchedData(net.minecraft.network.syncher.SynchedEntityData.Builder builder) {
	}

	@Override
	protected double getDefaultGravity() {
		return 0.05;
	}

	public void setBaseDamage(double baseDamage) {
		this.baseDamage = baseDamage;
	}

	public void setCritArrow(boolean critArrow) {
		this.critArrow = critArrow;
	}

	public boolean isInGround() {
		return inGround;
	}

	/** One step of flight: the first block or entity on the way is hit, else the arrow moves on, slowed by drag, pulled by gravity. */
	@Override
	public void tick() {
		super.tick();
		if (inGround)
			return;
		Vec3 from = position();
		Vec3 movement = getDeltaMovement();
		Vec3 to = from.add(movement);
		BlockHitResult block = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		Vec3 end = block.getType() == HitResult.Type.MISS ? to : block.getLocation();
		EntityHitResult entity = ProjectileUtil.getEntityHitResult(level(), this, from, end, getBoundingBox().expandTowards(movement).inflate(1), this::canHitEntity);
		HitResult hit = entity != null ? entity : block;
		if (hit.getType() != HitResult.Type.MISS && !level().isClientSide())
			hitTargetOrDeflectSelf(hit);
		if (isRemoved() || inGround)
			return;
		setPos(to);
		updateRotation();
		setDeltaMovement(movement.scale(isInWater() ? 0.6 : 0.99));
		applyGravity();
	}

	@Override
	protected void onHitBlock(BlockHitResult result) {
		Vec3 movement = getDeltaMovement();
		setPos(result.getLocation().subtract(movement.normalize().scale(0.05)));
		setDeltaMovement(Vec3.ZERO);
		inGround = true;
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		Entity target = result.getEntity();
		float damage = (float) Math.ceil(Math.clamp(getDeltaMovement().length() * baseDamage, 0.0, Integer.MAX_VALUE));
		if (critArrow)
			damage += random.nextInt((int) damage / 2 + 2);
		Entity owner = getOwner();
		DamageSource source = damageSources().arrow(this, owner != null ? owner : this);
		// Unlike Minecraft, no enchantment, piercing or fire effects are applied to the hit.
		if (level() instanceof ServerLevel serverLevel && target.hurtServer(serverLevel, source, damage) && target instanceof LivingEntity living) {
			living.setArrowCount(living.getArrowCount() + 1);
			doKnockback(living, source);
			doPostHurtEffects(living);
		}
		// Discarded whether or not the hurt landed; Minecraft's arrow bounces back instead when
		// the target takes no damage.
		discard();
	}

	protected void doKnockback(LivingEntity target, DamageSource source) {
	}

	protected void doPostHurtEffects(LivingEntity target) {
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		// Only the in-ground flag is saved, so pickup, base damage and crit state reset on load,
		// unlike Minecraft, which saves them.
		output.putBoolean("inGround", inGround);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		inGround = input.getBooleanOr("inGround", false);
	}

	public enum Pickup {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
