/*
 * Static helpers an inkling mob uses to attack: fireRepositionBurst lays three ink shots on the
 * ground along the way to a destination, and throwBomb lobs a splat bomb at a target. Both spawn
 * their entities into the shooter's level and play one sound at the shooter from the hostile sound
 * source. Ink shots are built by spawnInkProjectile, which picks the projectile type by colour and
 * sets it up as a light, silent shot that cannot be picked up. The class holds no state and cannot
 * be instantiated.
 */
package net.mcreator.inkcraft.entity.ai;

import net.mcreator.inkcraft.entity.BlueInkEntity;
import net.mcreator.inkcraft.entity.CyanInkEntity;
import net.mcreator.inkcraft.entity.GreenInkEntity;
import net.mcreator.inkcraft.entity.OrangeinkEntity;
import net.mcreator.inkcraft.entity.PinkInkEntity;
import net.mcreator.inkcraft.entity.PurpleInkEntity;
import net.mcreator.inkcraft.entity.RedInkEntity;
import net.mcreator.inkcraft.entity.SplatBombEntity;
import net.mcreator.inkcraft.entity.YellowInkEntity;
import net.mcreator.inkcraft.init.InkCraftModEntities;
import net.mcreator.inkcraft.init.InkCraftModSounds;
import net.mcreator.inkcraft.splatbomb.SplatBombColor;
import net.mcreator.inkcraft.splatbomb.SplatBombContent;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public final class InklingCombatActions {
	private InklingCombatActions() {
	}

	// Fires three shots fanned out along the ground towards the destination.
	public static void fireRepositionBurst(Mob shooter, InklingColor color, Vec3 destination) {
		// Only the horizontal direction counts, since y is zeroed, so the fan lies flat whatever
		// the height difference.
		Vec3 toDestination = destination.subtract(shooter.position()).multiply(1.0D, 0.0D, 1.0D);
		// A destination within 0.1 blocks horizontally gives no usable direction, so the shooter's
		// facing is used instead.
		if (toDestination.lengthSqr() < 0.01D) {
			toDestination = shooter.getViewVector(1.0F).multiply(1.0D, 0.0D, 1.0D);
		}
		// Facing straight up or down also has no horizontal part, so +x is the last fallback;
		// without these checks normalize would have no direction to give.
		if (toDestination.lengthSqr() < 0.01D) {
			toDestination = new Vec3(1.0D, 0.0D, 0.0D);
		}

		toDestination = toDestination.normalize();
		// The direction turned 90 degrees in the horizontal plane, used to spread the shots
		// sideways.
		Vec3 side = new Vec3(-toDestination.z, 0.0D, toDestination.x);
		for (int index = 0; index < 3; index++) {
			// Traced: index 0 lands 1.75 blocks ahead and 0.7 to one side, index 1 lands 3.10
			// ahead and centred, index 2 lands 4.45 ahead and 0.7 to the other side.
			double distance = 1.75D + index * 1.35D;
			double sideOffset = (index - 1) * 0.7D;
			Vec3 aimPoint = shooter.position().add(toDestination.scale(distance)).add(side.scale(sideOffset));
			// Aim height is set just above the destination's y so the shots come down on ground at
			// that level rather than flying at the shooter's height.
			aimPoint = new Vec3(aimPoint.x, destination.y + 0.05D, aimPoint.z);
			spawnInkProjectile(shooter, color, aimPoint);
		}

		shooter.level().playSound(null, shooter.getX(), shooter.getY(), shooter.getZ(), InkCraftModSounds.SHOOT, SoundSource.HOSTILE, 1.0F, 1.0F);
	}

	public static void throwBomb(Mob shooter, InklingColor color, LivingEntity target) {
		// The bomb colour is looked up by the inkling colour's id string.
		SplatBombColor bombColor = SplatBombColor.byName(color.id());
		ItemStack bombStack = new ItemStack(SplatBombContent.itemFor(bombColor));
		SplatBombEntity bomb = new SplatBombEntity(shooter.level(), shooter, bombStack, bombColor);
		double dx = target.getX() - bomb.getX();
		double dz = target.getZ() - bomb.getZ();
		double horizontalDistance = Math.hypot(dx, dz);
		// Aims at 35% of the target's height, measured from the bomb's own spawn position.
		double dy = (target.getY() + target.getBbHeight() * 0.35D) - bomb.getY();
		// Lift grows with distance for an arc, 0.18 per horizontal block: a target 10 blocks away
		// gets 1.8 added to dy. Speed 0.9, spread 4.
		bomb.shoot(dx, dy + horizontalDistance * 0.18D, dz, 0.9F, 4.0F);
		shooter.level().addFreshEntity(bomb);
		shooter.level().playSound(null, shooter.getX(), shooter.getY(), shooter.getZ(), SplatBombContent.SPLAT_BOMB_THROW, SoundSource.HOSTILE, 1.0F, 1.0F);
	}

	private static void spawnInkProjectile(Mob shooter, InklingColor color, Vec3 aimPoint) {
		// The switch has no default, so it must cover every InklingColor; a new colour needs a
		// case here before this compiles.
		AbstractArrow projectile = switch (color) {
			case ORANGE -> new OrangeinkEntity(InkCraftModEntities.ORANGEINK, shooter, shooter.level(), null);
			case PINK -> new PinkInkEntity(InkCraftModEntities.PINK_INK, shooter, shooter.level(), null);
			case BLUE -> new BlueInkEntity(InkCraftModEntities.BLUE_INK, shooter, shooter.level(), null);
			case YELLOW -> new YellowInkEntity(InkCraftModEntities.YELLOW_INK, shooter, shooter.level(), null);
			case GREEN -> new GreenInkEntity(InkCraftModEntities.GREEN_INK, shooter, shooter.level(), null);
			case PURPLE -> new PurpleInkEntity(InkCraftModEntities.PURPLE_INK, shooter, shooter.level(), null);
			case CYAN -> new CyanInkEntity(InkCraftModEntities.CYAN_INK, shooter, shooter.level(), null);
			case RED -> new RedInkEntity(InkCraftModEntities.RED_INK, shooter, shooter.level(), null);
		};

		// Offsets are taken from the projectile's spawn position, not the shooter's.
		double dx = aimPoint.x - projectile.getX();
		double dy = aimPoint.y - projectile.getY();
		double dz = aimPoint.z - projectile.getZ();
		// Speed 1.8 with a small spread of 2.
		projectile.shoot(dx, dy, dz, 1.8F, 2.0F);
		projectile.pickup = AbstractArrow.Pickup.DISALLOWED;
		// Silent, since the burst plays one shoot sound itself; low damage and no crit make each
		// shot weak.
		projectile.setSilent(true);
		projectile.setBaseDamage(0.4D);
		projectile.setCritArrow(false);
		shooter.level().addFreshEntity(projectile);
	}
}
