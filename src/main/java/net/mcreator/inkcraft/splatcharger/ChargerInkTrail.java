package net.mcreator.inkcraft.splatcharger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.ink.InkPaintProtection;
import net.mcreator.inkcraft.ink.InkPileBehavior;
import net.mcreator.inkcraft.ink.InkRestoration;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The ink a fired Splat Charger leaves behind.
 *
 * <p>The trail is stamped while the shot flies: a dust particle at each sample point plus a block
 * stamp on the floor found by a short downward raycast below it.
 */
public final class ChargerInkTrail {
    /** A dust sample every quarter block, so a full-charge shot leaves a continuous line. */
    public static final double SAMPLE_SPACING = 0.25;

    /** How far below the flight path the stamp checks for the floor. */
    public static final double GROUND_REACH = 2.5;

    private ChargerInkTrail() {
    }

    /** The dust sample points of one flight step, always including both endpoints. */
    public static List<Vec3> samples(Vec3 from, Vec3 to) {
        // A 6-block step gives ceil(24) = 24 steps and 25 points. A zero-length step still gives
        // one step, with both points equal.
        int steps = Math.max(1, (int) Math.ceil(from.distanceTo(to) / SAMPLE_SPACING));
        List<Vec3> points = new ArrayList<>(steps + 1);
        for (int i = 0; i <= steps; i++) {
            points.add(from.lerp(to, (double) i / steps));
        }
        return points;
    }

    /** Stamps one flight step: dust along the step, then the surface below each sample. */
    public static void draw(ServerLevel level, Entity shot, InklingColor color,
                            Vec3 from, Vec3 to, Set<BlockPos> painted) {
        DustParticleOptions ink = new DustParticleOptions(rgb(color), 0.85F);
        for (Vec3 point : samples(from, to)) {
            // Each sample is one particle with no spread and no speed.
            level.sendParticles(ink, point.x, point.y, point.z, 1, 0.0, 0.0, 0.0, 0.0);

            // The ray starts 0.001 above the sample, so a point lying exactly on a block top still
            // hits that block. Fluid.ANY stops the ray on fluids too.
            BlockHitResult ground = level.clip(new ClipContext(
                    point.add(0.0, 0.001, 0.0), point.add(0.0, -GROUND_REACH, 0.0),
                    ClipContext.Block.OUTLINE, ClipContext.Fluid.ANY, shot));
            if (ground.getType() == HitResult.Type.BLOCK) {
                paintSurface(level, ground.getBlockPos(), color, painted);
            }
        }
    }

    /** Inks the surface of a block: a hit on an ink pile paints the block beneath it. */
    public static void paintSurface(LevelAccessor level, BlockPos hit, InklingColor color,
                                    Set<BlockPos> painted) {
        // >> 4 converts block coordinates to chunk coordinates and floors negatives, so x = -1
        // falls in chunk -1.
        if (!level.hasChunk(hit.getX() >> 4, hit.getZ() >> 4)) {
            return; // ink does not paint into unloaded terrain
        }
        BlockPos surface = InkPileBehavior.isInkPile(level.getBlockState(hit)) ? hit.below() : hit;
        // An immutable copy is stored so a mutable position cannot change inside the set. add()
        // returns false on a repeat, so each block is painted at most once per shot.
        if (!painted.add(surface.immutable())) {
            return; // already painted by this shot
        }

        BlockState state = level.getBlockState(surface);
        // A destroy speed below zero marks an unbreakable block.
        if (InkPaintProtection.isProtected(state) || state.getDestroySpeed(level, surface) < 0.0F) {
            return; // protected or unbreakable blocks are never painted
        }

        Block ink = block(color);
        // Blocks already inked in this colour are left alone.
        if (!state.is(ink)) {
            InkRestoration.paint(level, surface, ink.defaultBlockState());
        }
        BlockPos above = surface.above();
        // After painting, any ink pile resting on the surface is cleared.
        if (InkPileBehavior.isInkPile(level.getBlockState(above))) {
            level.setBlock(above, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        }
    }

    /** The ink block a colour paints ground with. */
    public static Block block(InklingColor color) {
        // The switch is exhaustive over InklingColor, so adding a colour will not compile until it
        // is mapped here.
        return switch (color) {
            case ORANGE -> InkCraftModBlocks.INK_BLOCK;
            case RED -> InkCraftModBlocks.RED_INK_BLOCK;
            case YELLOW -> InkCraftModBlocks.YELLOW_INK_BLOCK;
            case GREEN -> InkCraftModBlocks.GREEN_INK_BLOCK;
            case CYAN -> InkCraftModBlocks.CYAN_INK_BLOCK;
            case BLUE -> InkCraftModBlocks.BLUE_INK_BLOCK;
            case PURPLE -> InkCraftModBlocks.PURPLE_INK_BLOCK;
            case PINK -> InkCraftModBlocks.PINK_INK_BLOCK;
        };
    }

    /** The 0xRRGGBB the given colour is rendered in. */
    public static int rgb(InklingColor color) {
        // Like block(), this must be extended for any new colour.
        return switch (color) {
            case ORANGE -> 0xFF6600;
            case RED -> 0xFF1E00;
            case YELLOW -> 0xFFD847;
            case GREEN -> 0x4BF62F;
            case CYAN -> 0x00CCFF;
            case BLUE -> 0x0066FF;
            case PURPLE -> 0x760CDB;
            case PINK -> 0xCC0066;
        };
    }
}
