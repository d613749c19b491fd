// Stand-in for Minecraft's Mob: an AI-driven living entity with goal and target selectors, navigation and a target.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	protected final GoalSelector goalSelector = new GoalSelector();
	protected final GoalSelector targetSelector = new GoalSelector();
	protected final PathNavigation navigation;
	protected final LookControl lookControl;
	private final Sensing sensing;
	protected int xpReward;
	private LivingEntity target;
	private boolean noAi;
	private float speed;
	private int ambientSoundTime;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.navigation = new PathNavigation(this);
		this.lookControl = new LookControl(this);
		this.sensing = new Sensing(this);
		registerGoals();
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
	}

	protected void registerGoals() {
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	public LookControl getLookControl() {
		return lookControl;
	}

	public Sensing getSensing() {
		return sensing;
	}

	public LivingEntity getTarget() {
		return target;
	}

	public void setTarget(LivingEntity target) {
		this.target = target;
	}

	public void setNoAi(boolean noAi) {
		this.noAi = noAi;
	}

	@Override
	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	@Override
	public SoundSource getSoundSource() {
		// The game's Mob uses NEUTRAL, and only monsters use HOSTILE.
		return SoundSource.HOSTILE;
	}

	public SoundEvent getAmbientSound() {
		return null;
	}

	/** Now and then plays the ambient sound, as the game does. */
	@Override
	public void baseTick() {
		super.baseTick();
		if (isAlive() && random.nextInt(1000) < ambientSoundTime++) {
			ambientSoundTime = -80;
			playSound(getAmbientSound());
		}
	}

	@Override
	protected void aiStep() {
		if (!noAi && !level().isClientSide() && isAlive()) {
			if (target != null && !target.isAlive())
				target = null;
			// Sensing is never ticked and there is no move or jump control step, unlike the game's
			// server AI step.
			targetSelector.tick();
			goalSelector.tick();
			navigation.tick();
			lookControl.tick();
		}
		super.aiStep();
	}
}
