/*
 * Injects at the head of Level.setBlock so InkRestoration.onExternalSet sees every block change on
 * a server level along with the incoming state, while the old state is still in place.
 */
package net.mcreator.inkcraft.mixin;

import net.mcreator.inkcraft.ink.InkRestoration;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Tells the cleanup records about every block set on a server level, before it is set. */
@Mixin(Level.class)
public abstract class InkRestorationSetBlockMixin {

    @Inject(method = "setBlock(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;I)Z", at = @At("HEAD"))
    private void inkcraft$trackExternalSet(BlockPos pos, BlockState state, int flags, CallbackInfoReturnable<Boolean> cir) {
        // Client levels fail this check and are skipped. Because the hook is at HEAD, the call
        // also happens when setBlock goes on to return false.
        if ((Object) this instanceof ServerLevel level) {
            InkRestoration.onExternalSet(level, pos, state);
        }
    }
}
