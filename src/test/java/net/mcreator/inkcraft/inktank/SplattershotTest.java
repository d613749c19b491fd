/*
 * Tests the Splattershot. It covers the firing rate and ink cost, who pays ink, which blocks shots
 * can paint, and whom shots hurt. inkling sets up an orange inkling on stone with the weapon in
 * hand. shots counts fired shots by the SHOOT sounds played, and fireAt aims, holds use for a
 * number of ticks, then releases.
 */
package net.mcreator.inkcraft.inktank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.mcreator.inkcraft.block.IronFenceBlock;
import net.mcreator.inkcraft.entity.InklingEntity;
import net.mcreator.inkcraft.entity.OrangeinkEntity;
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.init.InkCraftModEntities;
import net.mcreator.inkcraft.init.InkCraftModItems;
import net.mcreator.inkcraft.init.InkCraftModSounds;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import standin.Game;

class SplattershotTest {
	/** An orange inkling on a stone floor, the Splattershot in hand. */
	static Game inkling() {
		Game game = Game.start();
		((AttachmentTarget) game.player()).setAttached(InklingTransformation.COLOR, "orange");
		game.fill(new BlockPos(-8, -1, -8), new BlockPos(8, -1, 8), Blocks.STONE);
		game.teleport(0.5, 0, 0.5);
		game.hold(InkCraftModItems.SPLATTERSHOT, 1);
		return game;
	}

	static long shots(Game game) {
		// Counts every SHOOT sound the level has played so far; callers compare two counts to get
		// the shots in between.
		return game.level().sounds.stream().filter(sound -> sound.sound() == InkCraftModSounds.SHOOT).count();
	}

	static void fireAt(Game game, Vec3 target, int ticks) {
		game.lookAt(target);
		game.client().options.keyUse.setDown(true);
		game.tick(ticks);
		game.releaseUse();
		// The five ticks after release let the last shot land.
		game.tick(5);
	}

	@Test
	void holdingItFiresEverySecondTickForTenInkAndPaintsTheFloorWithSidePiles() {
		Game game = inkling();
		game.lookAt(new Vec3(0.5, 0, 3.5));
		game.client().options.keyUse.setDown(true);
		List<Long> fired = new ArrayList<>();
		for (int tick = 0; tick < 20; tick++) {
			long before = shots(game);
			game.tick(1);
			fired.add(shots(game) - before);
		}
		// One shot every second tick: ten shots in twenty ticks.
		assertEquals(List.of(1L, 0L, 1L, 0L, 1L, 0L, 1L, 0L, 1L, 0L, 1L, 0L, 1L, 0L, 1L, 0L, 1L, 0L, 1L, 0L), fired);
		// Ten shots at 10 ink each take the full tank of 1000 down to 900.
		assertEquals(900, InkTank.amount(game.player()));
		game.releaseUse();
		game.tick(10);
		// The count stays at ten after release, so no shot fires once use ends.
		assertEquals(10, shots(game));

		// Aiming at (0.5, 0, 3.5) hits the top of the floor block at x 0, z 3.
		BlockPos hit = new BlockPos(0, -1, 3);
		assertTrue(game.block(hit).is(InkCraftModBlocks.INK_BLOCK), game.block(hit).toString());
		int piles = 0;
		// In the 3 by 3 around the hit, each floor block is either inked or has a pile on top,
		// never both and never neither.
		for (BlockPos side : BlockPos.betweenClosed(hit.offset(-1, 0, -1), hit.offset(1, 0, 1))) {
			boolean inked = game.block(side).is(InkCraftModBlocks.INK_BLOCK);
			boolean pile = game.block(side.above()).is(InkCraftModBlocks.INK_PILE);
			assertTrue(inked != pile, side + " is " + game.block(side) + " under " + game.block(side.above()));
			piles += pile ? 1 : 0;
		}
		assertTrue(piles > 0);
	}

	@Test
	void inkIsPaidOnlyByInklingsWhoHaveTheShot() {
		Game game = Game.start(); // a human
		game.hold(InkCraftModItems.SPLATTERSHOT, 1);
		// A human fires three shots in six ticks, at the same every-second-tick rate.
		fireAt(game, new Vec3(0.5, 0, 3.5), 6);
		assertEquals(3, shots(game));
		assertFalse(InkTank.appliesTo(game.player()));

		game = inkling();
		((AttachmentTarget) game.player()).setAttached(InkTank.AMOUNT, InkTank.SPLATTERSHOT_COST - 1);
		game.pressUse();
		assertFalse(game.player().isUsingItem());
		game.releaseUse();
		assertEquals(0, shots(game));
	}

	@Test
	void protectedBlocksStayAndIronFencesTurnToInkFences() {
		Game game = inkling();
		BlockState fence = InkCraftModBlocks.IRON_FENCE.defaultBlockState().setValue(IronFenceBlock.FACING, Direction.EAST);
		// A crafting table, glass, a red respawner and bedrock must all survive a direct hit
		// unchanged.
		List<BlockState> kept = List.of(Blocks.CRAFTING_TABLE.defaultBlockState(), Blocks.GLASS.defaultBlockState(),
				InkCraftModBlocks.INKRESPAWNERRED.defaultBlockState(), Blocks.BEDROCK.defaultBlockState());
		game.set(new BlockPos(0, 0, 4), fence);
		for (int i = 0; i < kept.size(); i++)
			game.set(new BlockPos(i * 3 - 4, 0, -4), kept.get(i));
		fireAt(game, new Vec3(0.5, 1, 4.5), 1);
		for (int i = 0; i < kept.size(); i++)
			fireAt(game, new Vec3(i * 3 - 3.5, 1, -3.5), 1);
		// One shot at the fence plus one at each of the four kept blocks makes five.
		assertEquals(5, shots(game));
		// The fence keeps its east facing when it becomes an orange ink fence.
		assertEquals(InkCraftModBlocks.ORANGE_INK_FENCE.defaultBlockState().setValue(IronFenceBlock.FACING, Direction.EAST), game.block(new BlockPos(0, 0, 4)));
		for (int i = 0; i < kept.size(); i++)
			assertEquals(kept.get(i), game.block(new BlockPos(i * 3 - 4, 0, -4)));
	}

	@Test
	void inkHurtsOtherColoursOnlyAndEndsOnItsOwn() {
		Game game = inkling();
		Mob pink = game.spawn(InkCraftModEntities.PINKINKLING, 0.5, 0, 4.5);
		Mob orange = game.spawn(InkCraftModEntities.INKLING, 3.5, 0, 4.5);
		pink.setNoAi(true);
		orange.setNoAi(true);
		fireAt(game, new Vec3(0.5, 1, 4.5), 1);
		// An orange shot takes 1 health from a pink inkling.
		assertEquals(pink.getMaxHealth() - 1, pink.getHealth());

		fireAt(game, new Vec3(3.5, 1, 4.5), 1);
		assertEquals(orange.getMaxHealth(), orange.getHealth());
		// The shot does no harm to an orange inkling and leaves no ink projectile within 20 blocks
		// of it.
		assertEquals(List.of(), game.level().getEntitiesOfClass(OrangeinkEntity.class, orange.getBoundingBox().inflate(20), shot -> true));

		((InklingEntity) orange).performRangedAttack(game.player(), 1);
		Entity shot = game.level().getEntitiesOfClass(OrangeinkEntity.class, orange.getBoundingBox().inflate(2), s -> true).get(0);
		game.tick(5);
		assertTrue(shot.isRemoved());
		assertEquals(game.player().getMaxHealth(), game.player().getHealth());
	}
}
