/*
 * Makes EntityRenderer.shouldRender return false for any entity that InkRespawnSequence reports
 * hidden, so this client does not draw it.
 */
package net.mcreator.inkcraft.mixin;

import net.mcreator.inkcraft.respawner.InkRespawnSequence;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Keeps the arriving player out of sight until it jumps out of the pad. */
@Mixin(EntityRenderer.class)
public abstract class RespawnVisibilityMixin {

    @Inject(method = "shouldRender", at = @At("HEAD"), cancellable = true)
    private void inkcraft$hideArrival(Entity entity, Frustum frustum, double camX, double camY, double camZ, CallbackInfoReturnable<Boolean> cir) {
        if (InkRespawnSequence.isHidden(entity)) {
            // Setting the return value at HEAD skips the renderer's own frustum and distance
            // checks. Entities that are not hidden fall through to those checks unchanged.
            cir.setReturnValue(false);
        }
    }
}
