/*
 * A hostile mob that hunts fourteen other ink creature types, wanders when it has no target, and
 * runs InkFormMovementProcedure after each base tick. registerGoals sets up targeting and
 * movement. createAttributes supplies the speed, health and search range those goals read. The
 * sound getters look up vanilla generic hurt and death sounds by id.
 */
package net.mcreator.inkcraft.entity;

import net.mcreator.inkcraft.procedures.InkFormMovementProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class GreenSquidEntity extends Monster {
	public GreenSquidEntity(EntityType<GreenSquidEntity> type, Level world) {
		super(type, world);
		// With an experience reward of 0, killing it drops no experience orbs.
		xpReward = 0;
		this.setNoAi(false);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Each of these fourteen goals picks the nearest entity of one class, and the false
		// argument lets it pick targets it cannot see. They share priority 1, so none can take the
		// target slot from another while it runs.
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, InklingEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, OrangeSquidEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, PinkinklingEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, PinkSquidEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, BlueinklingEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, BlueSquidEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, YellowinklingEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, YellowSquidEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, PurpleinklingEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, PurpleSquidEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, CyaninklingEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, CyanSquidEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, RedinklingEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, RedSquidEntity.class, false));
		// Chases the current target at 1.6 times the movement attribute, 0.55 × 1.6 = 0.88, but
		// only while the target is within 32 blocks. It cannot start until a target goal has set a
		// target.
		this.goalSelector.addGoal(1, new MoveTowardsTargetGoal(this, 1.6, 32));
		// Also uses the move control, so it runs only when no chase is running, at 0.55 × 1.4 =
		// 0.77.
		this.goalSelector.addGoal(2, new RandomStrollGoal(this, 1.4));
		// Retaliation against an attacker ranks below the hunts at 1. It cannot start while a hunt
		// holds the target, and a hunt can take the target over from it.
		this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
		// FloatGoal uses only the jump control, so despite ranking last it runs alongside the
		// movement goals and keeps the mob surfacing in water.
		this.goalSelector.addGoal(5, new FloatGoal(this));
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs every tick on whichever side ticks the entity, after the vanilla base tick has
		// finished.
		InkFormMovementProcedure.execute(this);
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		// Looked up by id in the sound registry on every call rather than cached.
		return BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("entity.generic.hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("entity.generic.death"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.55);
		builder = builder.add(Attributes.MAX_HEALTH, 25.0);
		// Matches the 32-block chase distance in registerGoals, because target goals search within
		// this range.
		builder = builder.add(Attributes.FOLLOW_RANGE, 32.0);
		// 0.6 lets it step up slabs and paths but not full one-block rises.
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		return builder;
	}
}
