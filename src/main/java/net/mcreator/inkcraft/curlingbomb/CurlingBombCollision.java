/*
 * Gives curling bombs block collision in which all eight ink-pile blocks have no hitbox, so a bomb
 * passes them as if the cell were empty. isInkPile is the shared test. clipContext applies it to
 * ray casts, and collideBoundingBox applies it to movement: it gathers nearby block shapes without
 * piles, then clips the move one axis at a time.
 */
package net.mcreator.inkcraft.curlingbomb;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Collision handling for curling bombs that ignores ink piles. */
public final class CurlingBombCollision {

    private CurlingBombCollision() {
    }

    public static boolean isInkPile(final BlockState state) {
        // Eight explicit checks; a new ink-pile colour must be added here, or bombs will collide
        // with it.
        return state.is(InkCraftModBlocks.INK_PILE)
                || state.is(InkCraftModBlocks.RED_INK_PILE)
                || state.is(InkCraftModBlocks.YELLOW_INK_PILE)
                || state.is(InkCraftModBlocks.GREEN_INK_PILE)
                || state.is(InkCraftModBlocks.CYAN_INK_PILE)
                || state.is(InkCraftModBlocks.BLUE_INK_PILE)
                || state.is(InkCraftModBlocks.PURPLE_INK_PILE)
                || state.is(InkCraftModBlocks.PINK_INK_PILE);
    }

    /** Creates a collider-only clip context that ignores all eight ink-pile variants. */
    public static ClipContext clipContext(final Vec3 from, final Vec3 to,
            final CollisionContext collisionContext) {
        // COLLIDER with no fluids: the ray stops only at collision shapes, never at water or lava.
        return new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE,
                collisionContext) {
            @Override
            public VoxelShape getBlockShape(final BlockState state, final BlockGetter level, final net.minecraft.core.BlockPos pos) {
                // Called per block along the ray; an empty shape lets the ray pass through the
                // pile to whatever lies beyond it.
                return isInkPile(state) ? Shapes.empty() : super.getBlockShape(state, level, pos);
            }
        };
    }

    /** Axis-ordered collision resolution that skips ink-pile hitboxes. */
    public static Vec3 collideBoundingBox(final BlockGetter level, final AABB collisionBox,
            final Vec3 movement, final CollisionContext collisionContext) {
        // The box is grown along the whole move and padded by 1e-7 so cells touching its edge are
        // scanned. Example: a box with minY 0 moving y by -0.2 gives sweptBox.minY of about -0.2;
        // minus 1.0 is -1.2, which BlockPos.containing floors to -2.
        final AABB sweptBox = collisionBox.expandTowards(movement).inflate(1.0e-7);
        // one layer lower too: fences and walls reach half a block above their own cell
        final net.minecraft.core.BlockPos min = BlockPos.containing(
                sweptBox.minX, sweptBox.minY - 1.0, sweptBox.minZ);
        final net.minecraft.core.BlockPos max = BlockPos.containing(
                sweptBox.maxX, sweptBox.maxY, sweptBox.maxZ);
        final List<VoxelShape> shapes = new ArrayList<>();
        for (final net.minecraft.core.BlockPos pos : BlockPos.betweenClosed(min, max)) {
            final BlockState state = level.getBlockState(pos);
            if (isInkPile(state)) {
                continue;
            }
            final VoxelShape shape = state.getCollisionShape(level, pos, collisionContext);
            if (!shape.isEmpty()) {
                // Collision shapes are in block-local coordinates, so each is shifted by its block
                // position before collide compares it with the world-space box.
                shapes.add(shape.move(pos.getX(), pos.getY(), pos.getZ()));
            }
        }

        Vec3 resolved = Vec3.ZERO;
        // Each axis collides from the box already shifted by the axes resolved before it, so a
        // move stopped on one axis can still slide along the others. Zero-distance axes are
        // skipped and stay 0.
        for (final Direction.Axis axis : Direction.axisStepOrder(movement)) {
            final double distance = movement.get(axis);
            if (distance != 0.0) {
                resolved = resolved.with(axis,
                        Shapes.collide(axis, collisionBox.move(resolved), shapes, distance));
            }
        }
        // Each component can be shorter than the requested movement; a shortened component means a
        // block was hit on that axis.
        return resolved;
    }
}
