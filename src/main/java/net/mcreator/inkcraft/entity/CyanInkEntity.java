/*
 * A cyan ink shot built on the arrow projectile. It does light damage, can't be picked up, is
 * removed in the tick it lands in the ground, and runs a cyan block-hit procedure at the block it
 * strikes. Players fire it along their view with knockback through the first shoot method. Mobs
 * fire it at a target with spread through the second. Both finish in launch, which sets shared
 * stats, adds the entity to the world and plays the shot sound.
 */
package net.mcreator.inkcraft.entity;

import net.mcreator.inkcraft.init.InkCraftModEntities;
import net.mcreator.inkcraft.init.InkCraftModSounds;
import net.mcreator.inkcraft.procedures.CyanInkProjectileHitsBlockProcedure;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class CyanInkEntity extends AbstractArrow {
	/**
	 * While this is 0, doKnockback does nothing; the player shoot is the only caller that sets 1.
	 */
	private int knockback = 0;

	public CyanInkEntity(EntityType<? extends CyanInkEntity> type, Level world) {
		super(type, world);
	}

	public CyanInkEntity(EntityType<? extends CyanInkEntity> type, LivingEntity entity, Level world, ItemStack firedFromWeapon) {
		super(type, entity, world, ItemStack.EMPTY, firedFromWeapon);
	}

	// Ink is never picked up: a shot that lands is removed.
	@Override
	protected ItemStack getDefaultPickupItem() {
		return ItemStack.EMPTY;
	}

	@Override
	protected void doPostHurtEffects(LivingEntity entity) {
		super.doPostHurtEffects(entity);
		// This takes one off the target's stuck-arrow count to cancel the one an arrow hit adds,
		// so ink leaves no visible arrows.
		entity.setArrowCount(entity.getArrowCount() - 1);
	}

	public void setKnockback(int knockback) {
		this.knockback = knockback;
	}

	@Override
	protected void doKnockback(LivingEntity livingEntity, DamageSource damageSource) {
		if (knockback > 0.0) {
			// Knockback resistance 0.25 gives a factor of 0.75. Resistance 1 or more clamps the
			// factor to 0.
			double resistanceFactor = Math.max(0.0, 1.0 - livingEntity.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
			// Only the horizontal direction is kept. With knockback 1 and resistance 0.25 the push
			// has length 0.45.
			Vec3 vec3 = this.getDeltaMovement().multiply(1.0, 0.0, 1.0).normalize().scale(knockback * 0.6 * resistanceFactor);
			// A zero vector comes from full resistance or a purely vertical shot, and then the
			// target is not pushed.
			if (vec3.lengthSqr() > 0.0) {
				livingEntity.push(vec3.x, 0.1, vec3.z);
			}
		}
	}

	@Override
	public void onHitBlock(BlockHitResult blockHitResult) {
		super.onHitBlock(blockHitResult);
		// The cyan procedure runs after the base handling, with the struck block's integer
		// coordinates.
		CyanInkProjectileHitsBlockProcedure.execute(this.level(), blockHitResult.getBlockPos().getX(), blockHitResult.getBlockPos().getY(), blockHitResult.getBlockPos().getZ());
	}

	@Override
	public void tick() {
		super.tick();
		// Because this test follows super.tick, the shot is removed in the very tick it sticks.
		if (this.isInGround())
			this.discard();
	}

	public static CyanInkEntity shoot(Level world, LivingEntity entity, RandomSource source) {
		CyanInkEntity entityarrow = new CyanInkEntity(InkCraftModEntities.CYAN_INK, entity, world, null);
		Vec3 aim = entity.getViewVector(1);
		// The shot flies at speed 2.4 with no inaccuracy, straight along the current view vector.
		entityarrow.shoot(aim.x, aim.y, aim.z, 2.4f, 0);
		entityarrow.setKnockback(1);
		return launch(world, entity, entityarrow, source, SoundSource.PLAYERS);
	}

	// A mob's shot at its target, a little above it against the drop; without knockback, like the mobs' reposition burst.
	public static CyanInkEntity shoot(LivingEntity entity, LivingEntity target) {
		CyanInkEntity entityarrow = new CyanInkEntity(InkCraftModEntities.CYAN_INK, entity, entity.level(), null);
		double dx = target.getX() - entity.getX();
		double dy = target.getY() + target.getBbHeight() * 0.5 - entityarrow.getY();
		double dz = target.getZ() - entity.getZ();
		// Ten blocks of horizontal distance raise the aim by 0.8. The inaccuracy is 4.
		entityarrow.shoot(dx, dy + Math.hypot(dx, dz) * 0.08, dz, 2.4f, 4);
		return launch(entity.level(), entity, entityarrow, entity.getRandom(), SoundSource.HOSTILE);
	}

	private static CyanInkEntity launch(Level world, LivingEntity entity, CyanInkEntity entityarrow, RandomSource random, SoundSource soundSource) {
		// The projectile itself is kept silent, and only the shoot sound below is heard.
		entityarrow.setSilent(true);
		entityarrow.setCritArrow(false);
		entityarrow.setBaseDamage(0.4);
		entityarrow.pickup = AbstractArrow.Pickup.DISALLOWED;
		world.addFreshEntity(entityarrow);
		// The pitch is 1 / (r × 0.5 + 1) with r in [0, 1), so it stays between about 0.667 and 1.
		world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), InkCraftModSounds.SHOOT, soundSource, 1, 1f / (random.nextFloat() * 0.5f + 1));
		return entityarrow;
	}
}
