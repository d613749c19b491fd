/*
 * Lets the ink respawner choose a server player's respawn transition: InkRespawnerContent.respawn
 * is asked first, and a non-null answer becomes the method's return value so the vanilla lookup
 * never runs.
 */
package net.mcreator.inkcraft.mixin;

import net.mcreator.inkcraft.respawner.InkRespawnerContent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.portal.TeleportTransition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Redirects ink-bed respawn before vanilla searches for a home position. */
@Mixin(ServerPlayer.class)
public abstract class InkRespawnerSpawnMixin {

    @Inject(method = "findRespawnPositionAndUseSpawnBlock", at = @At("HEAD"), cancellable = true)
    private void inkcraft$respawnAtInkBed(
            boolean consume,
            TeleportTransition.PostTeleportTransition after,
            CallbackInfoReturnable<TeleportTransition> cir
    ) {
        TeleportTransition spawn = InkRespawnerContent.respawn((ServerPlayer) (Object) this, after);
        // A null answer leaves the callback untouched and vanilla runs as usual; the consume flag
        // is not passed to the respawner.
        if (spawn != null) {
            cir.setReturnValue(spawn);
        }
    }
}
