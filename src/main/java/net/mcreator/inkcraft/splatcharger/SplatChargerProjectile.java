package net.mcreator.inkcraft.splatcharger;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.inkcraft.init.InkCraftModSounds;
import net.mcreator.inkcraft.inktank.InkTank;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The Splat Charger's shot: a high-speed ink projectile.
 *
 * <p>Flight is gravity-free arrow motion at a constant speed, capped at {@link #MAX_RANGE} blocks
 * of travel or 60 ticks, and leaves an ink trail along its path.
 */
public final class SplatChargerProjectile extends AbstractArrow {
    /** The furthest distance, in blocks, a shot travels. */
    public static final double MAX_RANGE = 48.0;

    /**
     * Only shoot() sets these, on the server. A client copy keeps the defaults, while trail
     * painting and hits run only on the server.
     */
    private InklingColor color = InklingColor.ORANGE;
    private double shotSpeed = ChargerStats.speed(0);
    private double travelled;
    private Vec3 impact;
    /**
     * Per shot, so a block under the path is painted at most once.
     */
    private final Set<BlockPos> painted = new HashSet<>();

    public SplatChargerProjectile(EntityType<? extends SplatChargerProjectile> type, Level level) {
        super(type, level);
        setNoGravity(true);
        setSilent(true);
        pickup = Pickup.DISALLOWED;
    }

    /** Spawns and fires a shot from {@code owner} at the given charge level. */
    public static void shoot(ServerLevel level, LivingEntity owner, InklingColor color, int chargeTicks) {
        SplatChargerProjectile shot = new SplatChargerProjectile(SplatChargerContent.PROJECTILE, level);
        shot.setOwner(owner);
        shot.setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        shot.color = color;
        shot.shotSpeed = ChargerStats.speed(chargeTicks);
        shot.addTag(ChargerStats.chargeTag(chargeTicks));
        shot.setBaseDamage(0.4);
        shot.setCritArrow(false);
        // Velocity is the unit look vector scaled by the charge speed: 6 blocks/tick at full
        // charge.
        shot.setDeltaMovement(owner.getViewVector(1.0F).normalize().scale(shot.shotSpeed));
        level.addFreshEntity(shot);
        level.playSound(null, owner.getX(), owner.getY(), owner.getZ(), InkCraftModSounds.SHOOT, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    @Override
    public void tick() {
        Vec3 start = position();
        if (!level().isClientSide()) {
            double remaining = MAX_RANGE - travelled;
            // A tap at 1.2 blocks/tick covers the 48-block range in 40 ticks; a full charge covers
            // it in 8.
            if (remaining <= 1.0E-6 || tickCount >= 60 || !level().hasChunkAt(blockPosition())) {
                discard(); // out of range, too old, or in unloaded terrain
                return;
            }
            // Keep a constant speed, clamped so the step never passes the remaining range.
            setDeltaMovement(getDeltaMovement().normalize().scale(Math.min(shotSpeed, remaining)));
        }
        // Reset before super.tick(), because the hit callbacks set it during that call; a non-null
        // value afterwards means this tick ended in a hit.
        impact = null;
        super.tick();
        if (level() instanceof ServerLevel serverLevel) {
            // On a hit, the trail and the distance stop at the impact point, not at the entity
            // position.
            Vec3 end = impact != null ? impact : position();
            ChargerInkTrail.draw(serverLevel, this, color, start, end, painted);
            travelled += start.distanceTo(end);
            // The same 1.0E-6 tolerance as the range check at the top of tick().
            if (travelled >= MAX_RANGE - 1.0E-6 || isInGround()) {
                discard();
            }
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult hit) {
        impact = hit.getLocation();
        if (level() instanceof ServerLevel serverLevel) {
            ChargerInkTrail.paintSurface(serverLevel, hit.getBlockPos(), color, painted);
            // The shot is discarded on a block hit, so it never stays stuck in the block like an
            // arrow.
            discard();
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult hit) {
        impact = hit.getLocation();
        if (level().isClientSide()) {
            return;
        }
        // Entities of the shot's own ink colour take no hit; the shot ends either way.
        if (InkTank.colorOf(hit.getEntity()).filter(team -> team == color).isEmpty()) {
            super.onHitEntity(hit);
        }
        discard();
    }

    @Override
    protected void doKnockback(LivingEntity target, DamageSource source) {
        // A light push along the shot's horizontal heading, reduced by knockback resistance.
        double resistance = Math.max(0.0, 1.0 - target.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
        // Only the horizontal heading pushes. At resistance 0.6 the push is 0.4 × 0.015 = 0.006,
        // and at resistance 1 it is zero.
        Vec3 push = getDeltaMovement().multiply(1.0, 0.0, 1.0).normalize().scale(0.015 * resistance);
        // A straight-down shot normalises to a zero vector, so it gives no push.
        if (push.lengthSqr() > 0.0) {
            target.push(push.x, 0.0025, push.z);
        }
    }

    @Override
    protected void doPostHurtEffects(LivingEntity target) {
        super.doPostHurtEffects(target);
        // Remove the stuck arrow the hit added, so none shows on the target.
        target.setArrowCount(target.getArrowCount() - 1);
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(Items.SNOWBALL); // pickup is disallowed, so this never shows
    }
}
