/*
 * Runs after KeyboardInput.tick has read the keys and overwrites the ClientInput fields that tick
 * just filled in.
 */
package net.mcreator.inkcraft.mixin;

import net.mcreator.inkcraft.respawner.InkRespawnSequence;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.ClientInput;
import net.minecraft.client.player.KeyboardInput;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.phys.Vec2;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Clears movement input after keyboard sampling while the respawn sequence is active. */
@Mixin(KeyboardInput.class)
public abstract class RespawnInputMixin extends ClientInput {

    /**
     * Applied at TAIL so the keys are still sampled but their result never reaches the player.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void inkcraft$holdRespawnInput(CallbackInfo ci) {
        if (InkRespawnSequence.isActive(Minecraft.getInstance().player)) {
            // Both the key flags and the move vector are replaced, so jumping and sneaking stop
            // along with walking.
            keyPresses = Input.EMPTY;
            moveVector = Vec2.ZERO;
        }
    }
}
