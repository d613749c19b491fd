/*
 * Refuses item dropping for a server player in squid form or in the ink respawn sequence by
 * cancelling drop before it does anything.
 */
package net.mcreator.inkcraft.mixin;

import net.mcreator.inkcraft.respawner.InkRespawnSequence;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Priority 2000 is above Mixin's default of 1000, which places this injection relative to other
 * mixins targeting ServerPlayer.
 */
@Mixin(value = ServerPlayer.class, priority = 2000)
public abstract class SquidServerPlayerMixin {

    /**
     * The all flag does not matter here; a single item and a whole stack are both refused.
     */
    @Inject(method = "drop(Z)V", at = @At("HEAD"), cancellable = true)
    private void inkcraft$blockSquidDrop(boolean all, CallbackInfo ci) {
        // Squids and players in the respawn sequence cannot drop held items.
        if (InklingTransformation.isSquidForm((ServerPlayer) (Object) this)
                || InkRespawnSequence.isActive((ServerPlayer) (Object) this)) ci.cancel();
    }
}
