/*
 * Tests splat bombs from throw to burst. Throwing costs ink or an item, the bomb arms only on a
 * block's top face, and it bursts a fixed number of ticks later. The burst hurts by distance,
 * pushes targets away and paints full ink near the centre and piles further out. onStoneFloor,
 * all, useKey and landing set up the world, find bombs, make one throw and wait for a landing, and
 * the tests call them in that order.
 */
package net.mcreator.inkcraft.splatbomb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.mcreator.inkcraft.block.IronFenceBlock;
import net.mcreator.inkcraft.entity.SplatBombEntity;
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.init.InkCraftModEntities;
import net.mcreator.inkcraft.inktank.InkTank;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import standin.Game;

class SplatBombTest {
	/** A new world with a stone floor from -12 to 12 under the player. */
	static Game onStoneFloor() {
		Game game = Game.start();
		game.fill(new BlockPos(-12, -1, -12), new BlockPos(12, -1, 12), Blocks.STONE);
		return game;
	}

	static <T extends Entity> List<T> all(Game game, Class<T> type) {
		// The ±99 box takes in the whole test area, so every bomb in play is found.
		return game.level().getEntitiesOfClass(type, new AABB(-99, -99, -99, 99, 99, 99), entity -> true);
	}

	static void useKey(Game game) {
		game.pressUse();
		game.releaseUse();
	}

	/** Ticks until the splat bomb lands on the floor's top face (it is put 0.03 above it). */
	static void landing(Game game, SplatBombEntity bomb) {
		// 0.0301 leaves room for rounding around the 0.03 height.
		while (bomb.getY() > 0.0301)
			game.tick(1);
	}

	@Test
	void anInklingThrowsASplatBombThatBouncesArmsOnTheFloorAndBurstsIntoInk() {
		Game game = onStoneFloor();
		((AttachmentTarget) game.player()).setAttached(InklingTransformation.COLOR, "orange");
		// Two bombs in hand, so the count shows that one throw uses up exactly one.
		game.hold(SplatBombContent.SPLAT_BOMB_BLUE, 2);
		game.look(0, 40);
		useKey(game);
		// One throw costs 500 of the 1000 ink.
		assertEquals(500, InkTank.amount(game.player()));
		assertEquals(1, game.player().getMainHandItem().getCount());
		SplatBombEntity bomb = all(game, SplatBombEntity.class).get(0);
		landing(game, bomb);
		// Moving upward just after touching down shows the bomb bounced.
		assertTrue(bomb.getDeltaMovement().y > 0, "bounces");
		game.tick(38);
		// It is still present 38 ticks after landing and gone on the 39th.
		assertFalse(bomb.isRemoved());
		game.tick(1);
		assertTrue(bomb.isRemoved());
		// The block under it turns blue, the colour of the bomb item, even though the thrower is
		// orange.
		assertEquals(InkCraftModBlocks.BLUE_INK_BLOCK, game.block(bomb.blockPosition().below()).getBlock());
	}

	@Test
	void inkPaysForEachThrowAndRefusesWhenShort() {
		Game game = onStoneFloor();
		((AttachmentTarget) game.player()).setAttached(InklingTransformation.COLOR, "orange");
		game.hold(SplatBombContent.SPLAT_BOMB_ORANGE, 3);
		useKey(game);
		useKey(game);
		// Two throws at 500 each empty the tank.
		assertEquals(0, InkTank.amount(game.player()));
		useKey(game);
		// The third throw is refused: no bomb spawns and no item is used.
		assertEquals(2, all(game, SplatBombEntity.class).size());
		assertEquals(1, game.player().getMainHandItem().getCount());

		Game human = onStoneFloor();
		human.hold(SplatBombContent.SPLAT_BOMB_ORANGE, 3);
		// A human throws without any ink. The survival throw uses an item and the creative throw
		// does not, so 3 goes to 2.
		useKey(human);
		human.player().setGameMode(GameType.CREATIVE);
		useKey(human);
		assertEquals(2, all(human, SplatBombEntity.class).size());
		assertEquals(2, human.player().getMainHandItem().getCount());
	}

	@Test
	void onlyATopFaceArmsTheBombNotAWallNorAMobItLandsOn() {
		Game game = onStoneFloor();
		// A stone wall at z 3, from x -3 to 3 and y 0 to 3, in the bomb's path.
		game.fill(new BlockPos(-3, 0, 3), new BlockPos(3, 3, 3), Blocks.STONE);
		game.hold(SplatBombContent.SPLAT_BOMB_BLUE, 1);
		game.look(0, -10);
		useKey(game);
		game.teleport(6, 0, 0);
		SplatBombEntity bomb = all(game, SplatBombEntity.class).get(0);
		// This waits until the bomb stops moving toward +z, which means it has hit the wall.
		while (bomb.getDeltaMovement().z > 0)
			game.tick(1);
		game.tick(40);
		// Forty ticks after the wall it has not burst, so the wall did not arm it; it bursts
		// within the next forty once it reaches the floor.
		assertFalse(bomb.isRemoved(), "armed by the wall");
		game.tick(40);
		assertTrue(bomb.isRemoved());

		// dropped on a mob's head from a ledge: it bounces there, then falls through to the floor
		game = onStoneFloor();
		// A stone ledge at y 2 for the player to stand on, with the mob below and a little to the
		// side.
		game.set(new BlockPos(0, 2, 0), Blocks.STONE.defaultBlockState());
		Mob mob = game.spawn(InkCraftModEntities.PINKINKLING, 0.5, 0, 1.5);
		mob.setNoAi(true);
		game.teleport(0.5, 3, 1.25);
		game.hold(SplatBombContent.SPLAT_BOMB_BLUE, 1);
		game.look(0, 90);
		useKey(game);
		bomb = all(game, SplatBombEntity.class).get(0);
		game.tick(45);
		// At 45 ticks it is still there, so landing on the mob did not arm it; it bursts within 40
		// more ticks, after falling to the floor.
		assertFalse(bomb.isRemoved(), "armed by the mob");
		game.tick(40);
		assertTrue(bomb.isRemoved(), "stuck on the mob");
	}

	@Test
	void theBurstHurtsByDistancePushesAwayAndPaintsWithinItsRadius() {
		Game game = onStoneFloor();
		// An east-facing iron fence at distance about 3.2 and a west-facing pink ink fence at 4,
		// both within the paint radius.
		game.set(new BlockPos(3, 0, 1), InkCraftModBlocks.IRON_FENCE.defaultBlockState().setValue(IronFenceBlock.FACING, Direction.EAST));
		game.set(new BlockPos(0, 0, -4), InkCraftModBlocks.PINK_INK_FENCE.defaultBlockState().setValue(IronFenceBlock.FACING, Direction.WEST));
		// An iron fence at distance 5, beyond the 4.35 reach of the piles.
		game.set(new BlockPos(4, 0, 3), InkCraftModBlocks.IRON_FENCE.defaultBlockState());
		// A crafting table and glass inside the radius, to show that protected blocks are left
		// alone.
		game.set(new BlockPos(-1, 0, 1), Blocks.CRAFTING_TABLE.defaultBlockState());
		game.set(new BlockPos(1, -1, -1), Blocks.GLASS.defaultBlockState());
		Mob near = game.spawn(InkCraftModEntities.PINKINKLING, 2.5, 0, 0.5);
		// The far mob stands about 4.7 from the bomb, just past the 4.5 damage radius.
		Mob far = game.spawn(InkCraftModEntities.PINKINKLING, 5.2, 0, 0.5);
		near.setNoAi(true);
		far.setNoAi(true);
		game.teleport(0.5, 0, 0.5);
		game.hold(SplatBombContent.SPLAT_BOMB_BLUE, 1);
		game.look(0, 90);
		useKey(game);
		SplatBombEntity bomb = all(game, SplatBombEntity.class).get(0);
		landing(game, bomb);
		game.tick(39);
		assertTrue(bomb.isRemoved());

		for (LivingEntity target : List.of(game.player(), near)) {
			Vec3 away = target.position().subtract(bomb.position());
			// Damage is 2 + 8 * (1 - distance / 4.5). For the near mob, about 2 blocks away, that
			// is 2 + 8 * 5/9, about 6.44.
			assertEquals(2 + 8 * (1 - away.length() / 4.5), target.getMaxHealth() - target.getHealth(), 1e-4);
			// A positive horizontal dot product means the target's velocity points away from the
			// bomb.
			assertTrue(target.getDeltaMovement().x * away.x + target.getDeltaMovement().z * away.z > 0, "pushed away");
		}
		assertEquals(far.getMaxHealth(), far.getHealth());

		// Both fences inside the radius become blue ink fences and keep their facing.
		assertEquals(InkCraftModBlocks.BLUE_INK_FENCE.defaultBlockState().setValue(IronFenceBlock.FACING, Direction.EAST), game.block(new BlockPos(3, 0, 1)));
		assertEquals(InkCraftModBlocks.BLUE_INK_FENCE.defaultBlockState().setValue(IronFenceBlock.FACING, Direction.WEST), game.block(new BlockPos(0, 0, -4)));
		assertEquals(InkCraftModBlocks.IRON_FENCE, game.block(new BlockPos(4, 0, 3)).getBlock());
		assertEquals(Blocks.CRAFTING_TABLE, game.block(new BlockPos(-1, 0, 1)).getBlock());
		assertEquals(Blocks.GLASS, game.block(new BlockPos(1, -1, -1)).getBlock());
		int full = 0, piles = 0;
		for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-8, -1, -8), new BlockPos(8, 0, 8))) {
			// Distance is measured from the block at x 0, z 0, under the bomb, using block
			// coordinates.
			double distance = Math.sqrt(pos.getX() * pos.getX() + pos.getZ() * pos.getZ());
			if (game.block(pos).is(InkCraftModBlocks.BLUE_INK_BLOCK)) {
				full++;
				// Full blocks lie within 1.75 of the centre.
				assertTrue(distance <= 1.75, pos.toString());
			} else if (game.block(pos).is(InkCraftModBlocks.BLUE_INK_PILE)) {
				piles++;
				// Piles lie between 1.75 and 4.35, never closer.
				assertTrue(distance > 1.75 && distance <= 4.35, pos.toString());
			}
		}
		assertTrue(full >= 5 && piles >= 20, full + " full, " + piles + " piles");
	}
}
