/*
 * Cancels an ink projectile's entity hit when the target carries the same ink color as the
 * projectile. The projectile's color comes from its concrete entity class and the target's from
 * InkTank.colorOf. A match discards the projectile and cancels vanilla hit handling, and every
 * other case falls through to vanilla unchanged.
 */
package net.mcreator.inkcraft.mixin;

import net.mcreator.inkcraft.entity.BlueInkEntity;
import net.mcreator.inkcraft.entity.CyanInkEntity;
import net.mcreator.inkcraft.entity.GreenInkEntity;
import net.mcreator.inkcraft.entity.OrangeinkEntity;
import net.mcreator.inkcraft.entity.PinkInkEntity;
import net.mcreator.inkcraft.entity.PurpleInkEntity;
import net.mcreator.inkcraft.entity.RedInkEntity;
import net.mcreator.inkcraft.entity.YellowInkEntity;
import net.mcreator.inkcraft.inktank.InkTank;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stops ink projectiles from damaging entities of the same ink color. The hit
 * is cancelled in {@link AbstractArrow#onHitEntity(EntityHitResult)} before
 * damage is applied and the projectile is removed immediately.
 */
@Mixin(AbstractArrow.class)
public abstract class InkProjectileFriendlyFireMixin {

    /**
     * Injected at HEAD, so cancelling skips the whole vanilla hit body, damage included.
     */
    @Inject(method = "onHitEntity(Lnet/minecraft/world/phys/EntityHitResult;)V", at = @At("HEAD"), cancellable = true)
    private void inkcraft$preventSameColorDamage(EntityHitResult hitResult, CallbackInfo callback) {
        InklingColor projectileColor = inkcraft$projectileColor((AbstractArrow) (Object) this);
        // Arrows outside the eight ink entity classes have no color and are left entirely to
        // vanilla.
        if (projectileColor == null) {
            return;
        }
        Entity target = hitResult.getEntity();
        // When colorOf yields no color, the Optional is empty and the hit proceeds normally; only
        // an exact enum match takes this branch.
        if (InkTank.colorOf(target).filter(color -> color == projectileColor).isPresent()) {
            ((AbstractArrow) (Object) this).discard();
            callback.cancel();
        }
    }

    /**
     * Maps the projectile's runtime class to a color through instanceof checks in the order shown,
     * so a subclass of one of these classes gets that class's color.
     */
    private static InklingColor inkcraft$projectileColor(AbstractArrow projectile) {
        if (projectile instanceof OrangeinkEntity) {
            return InklingColor.ORANGE;
        }
        if (projectile instanceof PinkInkEntity) {
            return InklingColor.PINK;
        }
        if (projectile instanceof BlueInkEntity) {
            return InklingColor.BLUE;
        }
        if (projectile instanceof YellowInkEntity) {
            return InklingColor.YELLOW;
        }
        if (projectile instanceof GreenInkEntity) {
            return InklingColor.GREEN;
        }
        if (projectile instanceof PurpleInkEntity) {
            return InklingColor.PURPLE;
        }
        if (projectile instanceof CyanInkEntity) {
            return InklingColor.CYAN;
        }
        if (projectile instanceof RedInkEntity) {
            return InklingColor.RED;
        }
        return null;
    }
}
