/*
 * Throws a green suction bomb from a stone floor toward a stone wall and follows it until it
 * sticks and bursts. throwFromStoneFloor() builds the scene and throws at the given pitch, and
 * bomb() finds the one bomb in the world. The tests tick until the bomb reports that it is stuck
 * and then count fuse ticks, including across a save and reload.
 */
package net.mcreator.inkcraft.suctionbomb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.mcreator.inkcraft.entity.SuctionBombEntity;
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.inktank.InkTank;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import standin.Game;

class SuctionBombTest {
	static Game throwFromStoneFloor(float pitch, int wallZ) {
		Game game = Game.start();
		game.fill(new BlockPos(-12, -1, -12), new BlockPos(12, -1, 12), Blocks.STONE);
		// The wall spans x -3 to 3 and y 0 to 3 in the plane z = wallZ.
		game.fill(new BlockPos(-3, 0, wallZ), new BlockPos(3, 3, wallZ), Blocks.STONE);
		((AttachmentTarget) game.player()).setAttached(InklingTransformation.COLOR, "orange");
		game.teleport(0.5, 0, 0.5);
		game.hold(SuctionBombContent.SUCTION_BOMB_GREEN, 1);
		game.look(0, pitch);
		game.pressUse();
		game.releaseUse();
		return game;
	}

	static SuctionBombEntity bomb(Game game) {
		// The ±99 box covers the whole scene, and get(0) expects the throw to have made a bomb.
		return game.level().getEntitiesOfClass(SuctionBombEntity.class, new AABB(-99, -99, -99, 99, 99, 99), entity -> true).get(0);
	}

	@Test
	void aSuctionBombSticksToTheWallItHitsAndBurstsFortyTicksLater() {
		Game game = throwFromStoneFloor(-10, 4);
		// A throw takes 500 from the tank.
		assertEquals(500, InkTank.amount(game.player()));
		SuctionBombEntity bomb = bomb(game);
		while (!bomb.isStuck())
			game.tick(1);
		Vec3 stuckAt = bomb.position();
		// The bomb sticks 0.04 in front of the wall face at z 4.
		assertEquals(4 - 0.04, stuckAt.z, 1e-9);
		game.tick(38);
		assertEquals(stuckAt, bomb.position());
		assertFalse(bomb.isRemoved());
		game.tick(1);
		// It stays where it stuck for 38 ticks and is removed on the 39th tick after the loop
		// first sees it stuck.
		assertTrue(bomb.isRemoved());
		// The burst turns the floor tile at z 3 into green ink.
		assertEquals(InkCraftModBlocks.GREEN_INK_BLOCK, game.block(new BlockPos(0, -1, 3)).getBlock());
	}

	@Test
	void aBombSavedWithItsLevelKeepsItsColourAndFuse() {
		Game game = throwFromStoneFloor(60, 12);
		SuctionBombEntity bomb = bomb(game);
		while (!bomb.isStuck())
			game.tick(1);
		game.tick(10);
		Game loaded = game.saveAndReload();
		SuctionBombEntity reloaded = bomb(loaded);
		assertEquals(SuctionBombColor.GREEN, reloaded.getColor());
		// Ten ticks before the save plus 29 after it add up to the same 39 fuse ticks as the first
		// test, so the fuse count carries over the reload.
		loaded.tick(28);
		assertFalse(reloaded.isRemoved());
		loaded.tick(1);
		assertTrue(reloaded.isRemoved());
		// The floor under the reloaded bomb becomes green ink, so its colour survives the reload.
		assertEquals(InkCraftModBlocks.GREEN_INK_BLOCK, loaded.block(reloaded.blockPosition().below()).getBlock());
	}
}
