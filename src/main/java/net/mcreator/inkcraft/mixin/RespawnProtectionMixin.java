/*
 * Makes a server player invulnerable during the ink respawn sequence by answering isInvulnerableTo
 * before vanilla evaluates it.
 */
package net.mcreator.inkcraft.mixin;

import net.mcreator.inkcraft.respawner.InkRespawnSequence;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayer.class)
public abstract class RespawnProtectionMixin {

    @Inject(method = "isInvulnerableTo", at = @At("HEAD"), cancellable = true)
    private void inkcraft$protectArrival(ServerLevel level, DamageSource damage, CallbackInfoReturnable<Boolean> cir) {
        // Protect only the cinematic arrival. Once the player is free, world dangers remain real.
        if (InkRespawnSequence.isActive((ServerPlayer) (Object) this) && !damage.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            // Setting true at HEAD short-circuits vanilla's checks. When the sequence is inactive,
            // or the damage type carries the BYPASSES_INVULNERABILITY tag, nothing is set and
            // vanilla decides.
            cir.setReturnValue(true);
        }
    }
}
