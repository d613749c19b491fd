/*
 * Defines a single-stack ink gun that fires in the pattern of SplattershotJrCadence and releases
 * one ink arrow of the item's color on each firing tick. The constructor passes fire, bound to the
 * color, to InkSplattershotItem as the shot callback, and isFiringTick decides which ticks get a
 * shot. Each shot gets a fixed speed, a spread, low base damage and the Jr tag, then joins the
 * level with a shot sound.
 */
package net.mcreator.inkcraft.splattershotjr;

import net.mcreator.inkcraft.entity.BlueInkEntity;
import net.mcreator.inkcraft.entity.CyanInkEntity;
import net.mcreator.inkcraft.entity.GreenInkEntity;
import net.mcreator.inkcraft.entity.OrangeinkEntity;
import net.mcreator.inkcraft.entity.PinkInkEntity;
import net.mcreator.inkcraft.entity.PurpleInkEntity;
import net.mcreator.inkcraft.entity.RedInkEntity;
import net.mcreator.inkcraft.entity.YellowInkEntity;
import net.mcreator.inkcraft.init.InkCraftModEntities;
import net.mcreator.inkcraft.init.InkCraftModSounds;
import net.mcreator.inkcraft.inktank.InkSplattershotItem;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SplattershotJrItem extends InkSplattershotItem {
    public static final float PROJECTILE_SPEED = 2.4f;
    public static final float PROJECTILE_INACCURACY = 10f;
    public static final double BASE_DAMAGE = 0.4;

    /**
     * Sets the stack size to 1 whatever the caller's properties say, and captures color in the
     * callback so an instance fires its own ink.
     */
    protected SplattershotJrItem(Item.Properties properties, InklingColor color) {
        super(properties.stacksTo(1), (level, shooter) -> fire(level, shooter, color));
    }

    @Override
    protected boolean isFiringTick(int timeLeft) {
        // With timeLeft 72, 71 and 70 the cycle position floorMod(-timeLeft, 4) is 0, 1 and 2, so
        // a shot fires; at 69 it is 3, so the tick is skipped.
        return SplattershotJrCadence.isFiringTick(timeLeft);
    }

    private static AbstractArrow fire(Level level, LivingEntity shooter, InklingColor color) {
        // A switch expression over an enum must cover every InklingColor constant, so a new color
        // won't compile until it has a branch here; every branch sets knockback 1.
        AbstractArrow projectile = switch (color) {
            case ORANGE -> {
                OrangeinkEntity arrow = new OrangeinkEntity(InkCraftModEntities.ORANGEINK, shooter, level, null);
                arrow.setKnockback(1);
                yield arrow;
            }
            case RED -> {
                RedInkEntity arrow = new RedInkEntity(InkCraftModEntities.RED_INK, shooter, level, null);
                arrow.setKnockback(1);
                yield arrow;
            }
            case YELLOW -> {
                YellowInkEntity arrow = new YellowInkEntity(InkCraftModEntities.YELLOW_INK, shooter, level, null);
                arrow.setKnockback(1);
                yield arrow;
            }
            case GREEN -> {
                GreenInkEntity arrow = new GreenInkEntity(InkCraftModEntities.GREEN_INK, shooter, level, null);
                arrow.setKnockback(1);
                yield arrow;
            }
            case CYAN -> {
                CyanInkEntity arrow = new CyanInkEntity(InkCraftModEntities.CYAN_INK, shooter, level, null);
                arrow.setKnockback(1);
                yield arrow;
            }
            case BLUE -> {
                BlueInkEntity arrow = new BlueInkEntity(InkCraftModEntities.BLUE_INK, shooter, level, null);
                arrow.setKnockback(1);
                yield arrow;
            }
            case PURPLE -> {
                PurpleInkEntity arrow = new PurpleInkEntity(InkCraftModEntities.PURPLE_INK, shooter, level, null);
                arrow.setKnockback(1);
                yield arrow;
            }
            case PINK -> {
                PinkInkEntity arrow = new PinkInkEntity(InkCraftModEntities.PINK_INK, shooter, level, null);
                arrow.setKnockback(1);
                yield arrow;
            }
        };
        Vec3 aim = shooter.getViewVector(1.0f);
        projectile.shoot(aim.x, aim.y, aim.z, PROJECTILE_SPEED, PROJECTILE_INACCURACY);
        // shoot spreads the direction by PROJECTILE_INACCURACY and can change the vector's length;
        // normalizing and rescaling keeps that direction but makes every shot travel at exactly
        // PROJECTILE_SPEED.
        projectile.setDeltaMovement(projectile.getDeltaMovement().normalize().scale(PROJECTILE_SPEED));
        projectile.setSilent(true);
        projectile.setCritArrow(false);
        projectile.setBaseDamage(BASE_DAMAGE);
        // Marks the arrow with the Jr tag, the marker for Jr ink whose damage
        // SplattershotJrDamage.scale multiplies by 0.75.
        projectile.addTag(SplattershotJrDamage.PROJECTILE_TAG);
        // Stops players from collecting the landed ink as an item.
        projectile.pickup = AbstractArrow.Pickup.DISALLOWED;
        level.addFreshEntity(projectile);
        // A null player in playSound sends the sound to every nearby player, the shooter included.
        level.playSound(null, shooter.getX(), shooter.getY(), shooter.getZ(), InkCraftModSounds.SHOOT, SoundSource.PLAYERS, 1.0f, 1.0f);
        return projectile;
    }
}
