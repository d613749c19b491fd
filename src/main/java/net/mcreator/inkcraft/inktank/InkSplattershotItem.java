/*
 * Held-use ranged weapon. use starts the item's use only when the holder has no ink tank or has at
 * least one shot's worth of ink. onUseTick then runs on each use tick and, on the server and for
 * players only, fires one projectile from the supplied factory every fireIntervalTicks ticks. Each
 * shot first charges the tank through InkTank. Subclasses supply the factory and may pick a
 * different interval.
 */
package net.mcreator.inkcraft.inktank;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Base item for Splattershot-style weapons that keep firing while the use key is held.
 */
public abstract class InkSplattershotItem extends Item {
	public static final int FIRE_INTERVAL_TICKS = 2;

	private final ProjectileFactory projectileFactory;
	private final int fireIntervalTicks;

	protected InkSplattershotItem(Properties properties, ProjectileFactory projectileFactory) {
		this(properties, projectileFactory, FIRE_INTERVAL_TICKS);
	}

	protected InkSplattershotItem(Properties properties, ProjectileFactory projectileFactory, int fireIntervalTicks) {
		super(properties.rarity(Rarity.RARE));
		// An interval of zero would make the modulo in isFiringTick divide by zero, so it is
		// rejected along with negative values.
		if (fireIntervalTicks < 1)
			throw new IllegalArgumentException("Fire interval must be at least one tick");
		this.projectileFactory = projectileFactory;
		this.fireIntervalTicks = fireIntervalTicks;
	}

	@Override
	public int getUseDuration(ItemStack itemStack, LivingEntity livingEntity) {
		// The use lasts up to 72,000 ticks, so in practice firing continues until the use key is
		// released.
		return 72_000;
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		// Entities without an inkling colour skip this check. Ink is charged per shot in
		// onUseTick, so this only refuses to start with less than one shot left.
		if (InkTank.appliesTo(player) && InkTank.amount(player) < InkTank.SPLATTERSHOT_COST)
			return InteractionResult.FAIL;

		player.startUsingItem(hand);
		return InteractionResult.CONSUME;
	}

	/**
	 * Fires at {@linkplain #FIRE_INTERVAL_TICKS this weapon's fire interval} while
	 * the use key is held.
	 */
	@Override
	public void onUseTick(Level level, LivingEntity entity, ItemStack itemStack, int timeLeft) {
		if (level.isClientSide() || !(entity instanceof ServerPlayer player) || !isFiringTick(timeLeft))
			return;

		// When the tank runs dry the shot is skipped but use continues, so firing resumes once
		// refill covers the cost again.
		if (!InkTank.tryUseSplattershot(player))
			return;

		AbstractArrow projectile = projectileFactory.shoot(level, entity);
		// Shots fired in creative mode can only be picked up by creative-mode players.
		if (player.getAbilities().instabuild)
			projectile.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
	}

	protected boolean isFiringTick(int timeLeft) {
		// timeLeft counts down while the key is held. With the default interval of 2, ticks with
		// an even timeLeft fire and odd ones are skipped.
		return timeLeft % fireIntervalTicks == 0;
	}

	@FunctionalInterface
	protected interface ProjectileFactory {
		AbstractArrow shoot(Level level, LivingEntity entity);
	}
}
