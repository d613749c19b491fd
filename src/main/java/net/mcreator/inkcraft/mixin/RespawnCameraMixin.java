/*
 * Overrides the camera's final position and rotation on each update while RespawnCutsceneClient
 * supplies a view, and otherwise leaves vanilla's result as it is.
 */
package net.mcreator.inkcraft.mixin;

import net.mcreator.inkcraft.respawner.RespawnCutsceneClient;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Moves and detaches the camera at the end of its update so the player model remains visible. */
@Mixin(Camera.class)
public abstract class RespawnCameraMixin {

    /**
     * Shadow of the vanilla flag that marks the camera as detached from the player's eyes.
     */
    @Shadow
    private boolean detached;

    @Shadow
    protected abstract void setPosition(Vec3 position);

    @Shadow
    protected abstract void setRotation(float yaw, float pitch);

    /**
     * The TAIL injection runs after vanilla has placed the camera, so these values replace its own
     * for that frame.
     */
    @Inject(method = "update", at = @At("TAIL"))
    private void inkcraft$respawnCamera(DeltaTracker tracker, CallbackInfo ci) {
        // The partial tick lets the cutscene interpolate between game ticks; a null view means no
        // cutscene is playing.
        RespawnCutsceneClient.View view = RespawnCutsceneClient.view(tracker.getGameTimeDeltaPartialTick(false));
        if (view != null) {
            detached = true;
            setPosition(view.position());
            setRotation(view.yaw(), view.pitch());
        }
    }
}
