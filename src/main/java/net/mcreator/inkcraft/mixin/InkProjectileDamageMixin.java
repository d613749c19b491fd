package net.mcreator.inkcraft.mixin;

import java.util.Set;

import net.mcreator.inkcraft.splatcharger.ChargerStats;
import net.mcreator.inkcraft.splattershotjr.SplattershotJrDamage;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Applies the tagged damage of ink shots where an arrow's hit is dealt: a Splat Charger shot
 * deals the damage of its charge tag, and the Splattershot Jr.'s shots are scaled down.
 */
@Mixin(AbstractArrow.class)
public abstract class InkProjectileDamageMixin {

    @ModifyArg(method = "onHitEntity(Lnet/minecraft/world/phys/EntityHitResult;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;hurtServer(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/damagesource/DamageSource;F)Z"),
            index = 2)
    private float inkcraft$taggedDamage(float damage) {
        Set<String> tags = ((AbstractArrow) (Object) this).getTags();
        float charged = ChargerStats.taggedDamage(tags);
        return SplattershotJrDamage.scale(charged >= 0.0F ? charged : damage, tags.contains(SplattershotJrDamage.PROJECTILE_TAG));
    }
}
