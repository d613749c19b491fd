/*
 * Runs an ink bomb's detonation on the server: plays the explosion sound, hurts and knocks back
 * living entities within 4.5 blocks, recolors inkable fences inside a sphere of radius 4, then
 * randomly paints ground in a disc around the bomb, and sends ink and splash particles. All
 * painting goes through InkRestoration.paint, and blocks for which InkPaintProtection.isProtected
 * holds are skipped. Fence and surface passes both center on the bomb's block position, while
 * damage and particles use its exact position.
 */
package net.mcreator.inkcraft.splatbomb;

import net.mcreator.inkcraft.block.IronFenceBlock;
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.ink.InkPaintProtection;
import net.mcreator.inkcraft.ink.InkRestoration;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class InkExplosion {
    private static final double DAMAGE_RADIUS = 4.5D;
    private static final int SPLAT_RADIUS = 4;

    private InkExplosion() {}

    public static void detonate(ServerLevel level, Projectile bomb, InkBombColor color) {
        level.playSound(null, bomb.getX(), bomb.getY(), bomb.getZ(), SplatBombContent.SPLAT_BOMB_EXPLOSION,
            SoundSource.PLAYERS, 1.2F, 1.0F);
        damageNearbyEntities(level, bomb);
        recolorNearbyFences(level, bomb.blockPosition(), color);
        splatNearbySurfaces(level, bomb.blockPosition(), color);
        spawnInkBurst(level, bomb.position(), color);
    }

    private static void damageNearbyEntities(ServerLevel level, Projectile bomb) {
        Entity owner = bomb.getOwner();
        // The inflated box is only a coarse search; the distance check below trims it to a sphere
        // measured between entity and bomb positions.
        AABB area = bomb.getBoundingBox().inflate(DAMAGE_RADIUS);
        for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, area, LivingEntity::isAlive)) {
            double distance = target.position().distanceTo(bomb.position());
            if (distance > DAMAGE_RADIUS) continue;
            // Damage falls linearly with distance: 10 at the center, 6 at 2.25 blocks (strength
            // 0.5), 2 at the edge of 4.5.
            float strength = (float) (1.0D - distance / DAMAGE_RADIUS);
            float damage = 2.0F + 8.0F * strength;
            // The bomb is the direct source and its owner, possibly null, the causing entity.
            target.hurtServer(level, bomb.damageSources().explosion(bomb, owner), damage);
            Vec3 knockback = target.position().subtract(bomb.position());
            // A target almost exactly at the bomb's position has no usable direction, so it takes
            // damage but no push.
            if (knockback.lengthSqr() > 0.0001D) {
                Vec3 push = knockback.normalize().scale(0.25D + 0.65D * strength);
                // Horizontal push runs from 0.25 at the edge to 0.9 at the center; the vertical
                // part gets 0.18 added and never falls below 0.18, so every pushed target is
                // lifted.
                target.push(push.x, Math.max(0.18D, push.y + 0.18D), push.z);
            }
        }
    }

    private static void recolorNearbyFences(ServerLevel level, BlockPos center, InkBombColor color) {
        int radiusSquared = SPLAT_RADIUS * SPLAT_RADIUS;
        for (int dx = -SPLAT_RADIUS; dx <= SPLAT_RADIUS; dx++) {
            for (int dy = -SPLAT_RADIUS; dy <= SPLAT_RADIUS; dy++) {
                for (int dz = -SPLAT_RADIUS; dz <= SPLAT_RADIUS; dz++) {
                    // Keeps offsets inside a sphere: (4,0,0) gives 16 and stays, (3,3,0) gives 18
                    // and is skipped.
                    if (dx * dx + dy * dy + dz * dz > radiusSquared) continue;
                    BlockPos pos = center.offset(dx, dy, dz);
                    BlockState state = level.getBlockState(pos);
                    // Both the plain iron fence and fences already inked in any color count as
                    // inkable.
                    if (InkPaintProtection.isProtected(state) || !isAnyInkableFence(state)) continue;
                    // FACING is copied so the recolored fence keeps its orientation.
                    BlockState replacement = color.inkFence().defaultBlockState()
                        .setValue(IronFenceBlock.FACING, state.getValue(IronFenceBlock.FACING));
                    // Fences already in this bomb's color are left untouched.
                    if (state.getBlock() != replacement.getBlock())
                        InkRestoration.paint(level, pos, replacement);
                }
            }
        }
    }

    private static void splatNearbySurfaces(ServerLevel level, BlockPos center, InkBombColor color) {
        RandomSource random = level.getRandom();
        for (int dx = -SPLAT_RADIUS; dx <= SPLAT_RADIUS; dx++) {
            for (int dz = -SPLAT_RADIUS; dz <= SPLAT_RADIUS; dz++) {
                double distance = Math.sqrt(dx * dx + dz * dz);
                // The 0.35 margin widens the disc slightly: (3,3) at about 4.24 is kept, (4,2) at
                // about 4.47 is not.
                if (distance > SPLAT_RADIUS + 0.35D) continue;
                // Coverage is the chance a column gets painted: 0.92 at the center, 0.56 at
                // distance 4.
                float coverage = (float) (0.92D - distance * 0.09D);
                if (random.nextFloat() > coverage) continue;

                // The search starts at the bomb's own height in each column.
                BlockPos surface = findSurface(level, center.offset(dx, 0, dz));
                if (surface == null) continue;
                BlockState surfaceState = level.getBlockState(surface);
                if (InkPaintProtection.isProtected(surfaceState)) continue;
                BlockPos pilePos = surface.above();
                // Only columns within 1.75 blocks, the 3×3 square around the center, can turn
                // their surface block into full ink; otherwise, or when that block cannot be
                // replaced, a pile goes on top if allowed.
                if (distance <= 1.75D && canReplaceWithFullInk(level, surface, surfaceState))
                    InkRestoration.paint(level, surface, color.fullInk().defaultBlockState());
                else if (InkPaintProtection.canPlacePile(level, pilePos))
                    InkRestoration.paint(level, pilePos, color.inkPile().defaultBlockState());
            }
        }
    }

    private static BlockPos findSurface(ServerLevel level, BlockPos column) {
        // Scans from 3 above to 4 below, top down, skipping air and blocks with fluid; the first
        // block with a replaceable block above it is the surface.
        for (int offsetY = 3; offsetY >= -4; offsetY--) {
            BlockPos candidate = column.offset(0, offsetY, 0);
            BlockState state = level.getBlockState(candidate);
            if (state.isAir() || !state.getFluidState().isEmpty()) continue;
            // A pile counts as the block beneath it, so the check then asks whether the pile
            // itself can be replaced.
            if (isAnyPile(state)) candidate = candidate.below();
            if (level.getBlockState(candidate.above()).canBeReplaced()) return candidate;
        }
        // Reached when no block in the eight-block column qualifies, such as over open water or a
        // deep drop.
        return null;
    }

    private static boolean canReplaceWithFullInk(ServerLevel level, BlockPos pos, BlockState state) {
        // Excludes fences, blocks with block entities, blocks holding fluid and unbreakable
        // blocks, whose destroy speed is negative.
        return !InkPaintProtection.isProtected(state) && !isAnyInkableFence(state) && !state.hasBlockEntity()
            && state.getFluidState().isEmpty() && state.getDestroySpeed(level, pos) >= 0.0F;
    }

    /**
     * Matches the eight ink pile blocks of every color.
     */
    private static boolean isAnyPile(BlockState state) {
        return state.is(InkCraftModBlocks.INK_PILE) || state.is(InkCraftModBlocks.PINK_INK_PILE)
            || state.is(InkCraftModBlocks.BLUE_INK_PILE) || state.is(InkCraftModBlocks.YELLOW_INK_PILE)
            || state.is(InkCraftModBlocks.GREEN_INK_PILE) || state.is(InkCraftModBlocks.PURPLE_INK_PILE)
            || state.is(InkCraftModBlocks.CYAN_INK_PILE) || state.is(InkCraftModBlocks.RED_INK_PILE);
    }

    /**
     * Matches the plain iron fence and the eight colored ink fences.
     */
    private static boolean isAnyInkableFence(BlockState state) {
        return state.is(InkCraftModBlocks.IRON_FENCE) || state.is(InkCraftModBlocks.ORANGE_INK_FENCE)
            || state.is(InkCraftModBlocks.PINK_INK_FENCE) || state.is(InkCraftModBlocks.BLUE_INK_FENCE)
            || state.is(InkCraftModBlocks.YELLOW_INK_FENCE) || state.is(InkCraftModBlocks.GREEN_INK_FENCE)
            || state.is(InkCraftModBlocks.PURPLE_INK_FENCE) || state.is(InkCraftModBlocks.CYAN_INK_FENCE)
            || state.is(InkCraftModBlocks.RED_INK_FENCE);
    }

    private static void spawnInkBurst(ServerLevel level, Vec3 position, InkBombColor color) {
        // Dust in the color's RGB at scale 1.35.
        DustParticleOptions ink = new DustParticleOptions(color.particleColor(), 1.35F);
        // 190 dust particles spread about 0.8 horizontally and 0.55 vertically, plus 45 splash
        // particles.
        level.sendParticles(ink, position.x, position.y + 0.25D, position.z, 190, 0.80D, 0.55D, 0.80D, 0.42D);
        level.sendParticles(ParticleTypes.SPLASH, position.x, position.y + 0.20D, position.z, 45,
            0.75D, 0.35D, 0.75D, 0.30D);
    }
}
