/*
 * Replaces a player's default dimensions with a small fixed box and eye height whenever
 * InklingTransformation reports squid form, whatever the pose.
 */
package net.mcreator.inkcraft.mixin;

import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Shrinks the squid form's collision box and eye height.
 */
@Mixin(Avatar.class)
public abstract class SquidHitboxMixin {

    /**
     * Passed to EntityDimensions.scalable, so the entity's scale still multiplies these sizes.
     */
    private static final float SQUID_HITBOX_WIDTH  = 0.6F; // 0.6 blocks wide
    private static final float SQUID_HITBOX_HEIGHT = 0.4F; // 0.4 blocks tall
    /**
     * Sits below the 0.4 box height, so the eyes stay inside the collision box.
     */
    private static final float SQUID_EYE_HEIGHT    = 0.34F;

    /**
     * The RETURN injection lets vanilla compute its pose-specific size first, then replaces it, so
     * standing, crouching and swimming squids all get the same box.
     */
    @Inject(method = "getDefaultDimensions(Lnet/minecraft/world/entity/Pose;)Lnet/minecraft/world/entity/EntityDimensions;",
            at = @At("RETURN"), cancellable = true)
    private void inkcraft$shrinkSquidHitbox(Pose pose, CallbackInfoReturnable<EntityDimensions> cir) {
        Avatar entity = (Avatar) (Object) this;
        // The Player check leaves any other Avatar with vanilla dimensions.
        if (entity instanceof Player && InklingTransformation.isSquidForm(entity)) {
            cir.setReturnValue(EntityDimensions.scalable(SQUID_HITBOX_WIDTH, SQUID_HITBOX_HEIGHT)
                    .withEyeHeight(SQUID_EYE_HEIGHT));
        }
    }
}
