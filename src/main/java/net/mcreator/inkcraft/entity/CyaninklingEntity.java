/*
 * Defines a hostile cyan inkling mob that spawns holding a cyan splattershot and fights with
 * ranged ink shots. The ranged goal receives this mob as its RangedAttackMob, and the mob's
 * performRangedAttack fires CyanInkEntity.shoot. Target goals aim at each of the other-coloured
 * inkling and squid types listed, and no cyan type is among them. Every base tick also runs
 * InkFormMovementProcedure after the vanilla tick.
 */
package net.mcreator.inkcraft.entity;

import net.mcreator.inkcraft.entity.ai.InklingRangedAttackGoal;
import net.mcreator.inkcraft.init.InkCraftModItems;
import net.mcreator.inkcraft.init.InkCraftModSounds;
import net.mcreator.inkcraft.procedures.InkFormMovementProcedure;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CyaninklingEntity extends Monster implements RangedAttackMob {
	public CyaninklingEntity(EntityType<CyaninklingEntity> type, Level world) {
		super(type, world);
		// A reward of 0 means killing it drops no experience.
		xpReward = 0;
		this.setNoAi(false);
		// The weapon is set in the constructor, so every new instance starts holding
		// SPLATTERSHOTCYAN in its main hand.
		this.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(InkCraftModItems.SPLATTERSHOTCYAN));
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// This mob is passed both as the goal's owner and as the RangedAttackMob whose
		// performRangedAttack fires the shot.
		this.goalSelector.addGoal(1, new InklingRangedAttackGoal(this, this, InklingColor.CYAN, 1.2, 20, 16f));
		// The false argument is NearestAttackableTargetGoal's mustSee flag, so the mob can pick
		// targets without seeing them, within follow range. All fourteen target goals share
		// priority 1.
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, InklingEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, OrangeSquidEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, PinkinklingEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, PinkSquidEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, BlueinklingEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, BlueSquidEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, YellowinklingEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, YellowSquidEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, GreeninklingEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, GreenSquidEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, PurpleinklingEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, PurpleSquidEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, RedinklingEntity.class, false));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, RedSquidEntity.class, false));
		this.goalSelector.addGoal(2, new RandomStrollGoal(this, 1));
		// Because the colour goals hold priority 1, retaliation against an attacker, players
		// included, starts only when none of them has a target.
		this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
		// FloatGoal makes it swim upward in water. At priority 5 it ranks below every other goal
		// here.
		this.goalSelector.addGoal(5, new FloatGoal(this));
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Ink-form movement runs after the vanilla base tick on every tick, so it acts on state
		// that tick has already updated.
		InkFormMovementProcedure.execute(this);
	}

	@Override
	public SoundEvent getAmbientSound() {
		return InkCraftModSounds.INKLINGAMBIENT;
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return InkCraftModSounds.INKLINGHURT;
	}

	@Override
	public SoundEvent getDeathSound() {
		return InkCraftModSounds.INKLINGDEATH;
	}

	@Override
	public void performRangedAttack(LivingEntity target, float flval) {
		// The float argument is unused. The shot depends only on this shooter and the target
		// passed to CyanInkEntity.shoot.
		CyanInkEntity.shoot(this, target);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		// With speed 0.3, health 25 (12.5 hearts) and a 16-block follow range, a step height of
		// 0.6 lets it walk up slabs but not full blocks.
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 25.0);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16.0);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		return builder;
	}
}
