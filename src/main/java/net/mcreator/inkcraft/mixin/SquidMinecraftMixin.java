/*
 * Keeps the client in step with squid form. Key bindings are ignored while the player is a squid
 * or in the respawn sequence. Each client tick checks squid form again, resizes the hitbox, and on
 * entering squid form stops mining and item use. The two unique fields hold the previous tick's
 * state, so these steps run only on a change or on the first tick with a player.
 */
package net.mcreator.inkcraft.mixin;

import net.mcreator.inkcraft.respawner.InkRespawnSequence;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public abstract class SquidMinecraftMixin {

    @Shadow public LocalPlayer player;
    @Shadow public MultiPlayerGameMode gameMode;

    @Unique private boolean inkcraft$hadPlayer;
    @Unique private boolean inkcraft$wasSquid;

    /**
     * Cancelling at HEAD drops every keybind action of that frame, such as attacking, using items,
     * hotbar switching and opening screens, not only movement.
     */
    @Inject(method = "handleKeybinds()V", at = @At("HEAD"), cancellable = true)
    private void inkcraft$squidOnlyMoves(CallbackInfo ci) {
        if (player != null && (InklingTransformation.isSquidForm(player) || InkRespawnSequence.isActive(player))) {
            ci.cancel();
        }
    }

    @Inject(method = "tick()V", at = @At("TAIL"))
    private void inkcraft$refreshSquidState(CallbackInfo ci) {
        // Clearing the flag makes the next tick that has a player count as new.
        if (player == null) {
            inkcraft$hadPlayer = false;
            return;
        }
        boolean squid = InklingTransformation.isSquidForm(player);
        // Refreshing only on a change avoids recomputing dimensions every tick; the first
        // condition covers a player appearing after a tick without one.
        if (!inkcraft$hadPlayer || squid != inkcraft$wasSquid) {
            player.refreshDimensions();
            if (squid && gameMode != null) {
                // A squid cannot keep breaking blocks or using items.
                gameMode.stopDestroyBlock();
                // releaseUsingItem is sent only while an item is actually being used.
                if (player.isUsingItem()) gameMode.releaseUsingItem(player);
            }
        }
        inkcraft$hadPlayer = true;
        inkcraft$wasSquid = squid;
        // Updates the squid's wall-swimming state every tick.
        InklingTransformation.updateSquidWallSwimming(player);
    }
}
