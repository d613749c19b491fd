/*
 * Throws a yellow curling bomb along a stone floor and follows it tick by tick. The first test
 * checks its glide over an ink pile, the ink it lays, its bounce off a wall and when it bursts;
 * the second checks that posts rising half a block above the floor turn it back.
 */
package net.mcreator.inkcraft.curlingbomb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.mcreator.inkcraft.entity.CurlingBombEntity;
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.inktank.InkTank;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import standin.Game;

class CurlingBombTest {
	@Test
	void aCurlingBombGlidesOverInkPilesPaintingItsPathBouncesOffAWallAndBurstsEightyTicksAfterLanding() {
		Game game = Game.start();
		game.fill(new BlockPos(-12, -1, -12), new BlockPos(12, -1, 12), Blocks.STONE);
		// A wall across z 9, from x -3 to 3 and four blocks high, is the surface the bomb bounces
		// off.
		game.fill(new BlockPos(-3, 0, 9), new BlockPos(3, 3, 9), Blocks.STONE);
		game.set(new BlockPos(0, 0, 4), InkCraftModBlocks.INK_PILE.defaultBlockState());
		((AttachmentTarget) game.player()).setAttached(InklingTransformation.COLOR, "orange");
		game.teleport(0.5, 0, 0.5);
		game.hold(CurlingBombContent.CURLING_BOMB_YELLOW, 1);
		game.look(0, 30);
		game.pressUse();
		game.releaseUse();
		assertEquals(500, InkTank.amount(game.player()));
		game.teleport(6, 0, 0.5);
		CurlingBombEntity bomb = game.level().getEntitiesOfClass(CurlingBombEntity.class, new AABB(-99, -99, -99, 99, 99, 99), entity -> true).get(0);
		while (!bomb.isGliding())
			game.tick(1);
		int ticks = 0;
		double speed = 0;
		// Counts the ticks the bomb keeps moving toward the wall and keeps the last forward speed,
		// so the loop ends on the tick of the bounce.
		for (; bomb.getDeltaMovement().z > 0; ticks++) {
			speed = bomb.getDeltaMovement().z;
			game.tick(1);
		}
		// one tick of 0.99 inertia and the gliding drag (about 0.99 this early) around the 0.82 bounce
		assertEquals(0.82 * 0.99 * 0.99, -bomb.getDeltaMovement().z / speed, 0.002);
		// Gliding keeps the bomb 0.055 above the floor's top at y 0.
		assertEquals(0.055, bomb.getY(), 1e-9);
		// Floor from z 3 to 8 under the path turns yellow, the bomb's colour rather than the
		// orange thrower's, and the ink pile it glided over stays.
		for (int z = 3; z <= 8; z++)
			assertEquals(InkCraftModBlocks.YELLOW_INK_BLOCK, game.block(new BlockPos(0, -1, z)).getBlock(), "z " + z);
		assertEquals(InkCraftModBlocks.INK_PILE, game.block(new BlockPos(0, 0, 4)).getBlock());
		// Counting the tick gliding began, the bomb is still there after 79 ticks and gone on the
		// 80th; if the loop ran 20 ticks, 58 more remain before the first removal check.
		game.tick(78 - ticks);
		assertFalse(bomb.isRemoved());
		game.tick(1);
		assertTrue(bomb.isRemoved());
	}

	/** Posts one and a half blocks tall (as fences and walls are) set into the floor stop the bomb gliding on that floor. */
	@Test
	void aCurlingBombBouncesOffPostsRisingFromTheLevelBelow() {
		Game game = Game.start();
		game.fill(new BlockPos(-12, -1, -12), new BlockPos(12, -1, 12), Blocks.STONE);
		Block post = new Block(BlockBehaviour.Properties.of()) {
			@Override
			protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
				// 24 sixteenths is 1.5 blocks, so posts set in the floor layer at y -1 reach 0.5
				// above its top.
				return Block.box(0, 0, 0, 16, 24, 16);
			}
		};
		game.fill(new BlockPos(-3, -1, 6), new BlockPos(3, -1, 6), post);
		game.teleport(0.5, 0, 0.5);
		game.hold(CurlingBombContent.CURLING_BOMB_YELLOW, 1);
		game.look(0, 30);
		game.pressUse();
		game.releaseUse();
		game.teleport(6, 0, 0.5);
		CurlingBombEntity bomb = game.level().getEntitiesOfClass(CurlingBombEntity.class, new AABB(-99, -99, -99, 99, 99, 99), entity -> true).get(0);
		// Stops as soon as the bomb moves back, giving it at most 40 ticks to reach the posts at z
		// 6.
		for (int tick = 0; tick < 40 && bomb.getDeltaMovement().z >= 0; tick++)
			game.tick(1);
		assertTrue(bomb.getDeltaMovement().z < 0 && bomb.getZ() < 6, "bounced at z " + bomb.getZ());
	}
}
