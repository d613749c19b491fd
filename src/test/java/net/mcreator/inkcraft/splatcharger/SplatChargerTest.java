/*
 * Checks the orange splat charger end to end in a simulated game: inkling() sets up an orange
 * inkling on a stone strip holding the charger, charge() holds use for a number of ticks and then
 * releases, and the other helpers read back projectiles, shoot sounds, mob health and inked floor
 * blocks. Each test starts from a fresh inkling() game and then changes ink, blocks, mobs or
 * position step by step, so each assertion depends on the steps before it in the same test. ring()
 * reads the fills drawn near the crosshair to check the charge indicator.
 */
package net.mcreator.inkcraft.splatcharger;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.mcreator.inkcraft.client.gui.InklingColorScreen;
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.init.InkCraftModEntities;
import net.mcreator.inkcraft.init.InkCraftModItems;
import net.mcreator.inkcraft.init.InkCraftModSounds;
import net.mcreator.inkcraft.inktank.InkTank;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import standin.Frame;
import standin.Game;

class SplatChargerTest {
	/** An orange inkling on a long stone floor, facing +Z with the charger in hand. */
	static Game inkling() {
		Game game = Game.start();
		((AttachmentTarget) game.player()).setAttached(InklingTransformation.COLOR, "orange");
		// The floor runs from z -4 to 60 at y -1, so a path inked to z 48 and the floor just past
		// it are both stone to begin with.
		game.fill(new BlockPos(-8, -1, -4), new BlockPos(8, -1, 60), Blocks.STONE);
		game.teleport(0.5, 0, 0.5);
		game.hold(InkCraftModItems.SPLAT_CHARGER_ORANGE, 1);
		return game;
	}

	/** Holds the use key for that many ticks and lets it go. */
	static void charge(Game game, int ticks) {
		// The key is held down directly rather than pressed, so use stays held through game.tick
		// and only releaseUse ends the charge.
		game.client().options.keyUse.setDown(true);
		game.tick(ticks);
		game.releaseUse();
	}

	static List<SplatChargerProjectile> shots(Game game) {
		// The box reaches 100 blocks around the player, and the predicate accepts every entity, so
		// any shot still in flight is listed.
		return game.level().getEntitiesOfClass(SplatChargerProjectile.class, game.player().getBoundingBox().inflate(100), shot -> true);
	}

	static long shotSounds(Game game) {
		return game.level().sounds.stream().filter(sound -> sound.sound() == InkCraftModSounds.SHOOT).count();
	}

	static Mob mob(Game game, EntityType<? extends Mob> type, double x, double z) {
		Mob mob = game.spawn(type, x, 0, z);
		// With no AI the mob stays put, so the tile where a shot meets it is fixed.
		mob.setNoAi(true);
		return mob;
	}

	static boolean inked(Game game, int x, int y, int z) {
		return game.block(new BlockPos(x, y, z)).is(InkCraftModBlocks.INK_BLOCK);
	}

	@Test
	void aFullChargeCosts180FliesSixBlocksATickInksItsPathAndHitsForFourteen() {
		Game game = inkling();
		Mob pink = mob(game, InkCraftModEntities.PINKINKLING, 0.5, 24.5);
		charge(game, 20);
		// A 20-tick charge takes 180 from the starting 1000.
		assertEquals(820, InkTank.amount(game.player()));
		SplatChargerProjectile shot = shots(game).get(0);
		double z = shot.getZ();
		game.tick(1);
		// One tick moves the shot exactly 6 blocks along +Z.
		assertEquals(6.0, shot.getZ() - z, 1e-9);
		game.tick(5);
		assertTrue(shot.isRemoved());
		assertEquals(pink.getMaxHealth() - 14, pink.getHealth());
		// Floor tiles from z 1 to 23 are inked and z 26 is not, so the path stops at the mob
		// standing at z 24.5.
		for (int floor = 1; floor <= 23; floor++)
			assertTrue(inked(game, 0, -1, floor), "floor at z " + floor);
		assertFalse(inked(game, 0, -1, 26));
	}

	@Test
	void inkIsPaidByChargeWithCreditAndRefusedWhenShortOrSquid() {
		Game game = inkling();
		game.pressUse();
		game.releaseUse();
		assertEquals(977, InkTank.amount(game.player())); // 22.5 paid as 23, 0.5 banked
		// The second tap spends the 0.5 banked by the first, so 22.5 is paid as 22: 977 - 22 =
		// 955.
		game.pressUse();
		game.releaseUse();
		assertEquals(955, InkTank.amount(game.player()));
		charge(game, 10);
		assertEquals(857, InkTank.amount(game.player())); // 22.5 + 157.5 * 9 / 19 = 97.1 paid as 98

		((AttachmentTarget) game.player()).setAttached(InkTank.AMOUNT, 500);
		game.client().options.keyUse.setDown(true);
		// Holding for 30 ticks takes nothing while charging. The 180 is taken on release (500 -
		// 180 = 320), which also shows that charging past 20 ticks costs no more than a full
		// charge.
		game.tick(30);
		assertEquals(500, InkTank.amount(game.player()));
		game.releaseUse();
		assertEquals(320, InkTank.amount(game.player()));
		game.tick(20);
		// Twenty idle ticks after the shot, the tank holds more than it did.
		assertTrue(InkTank.amount(game.player()) > 320);

		// The shoot-sound count is saved so the next two attempts can be checked to add none.
		long fired = shotSounds(game);
		((AttachmentTarget) game.player()).setAttached(InkTank.AMOUNT, 100);
		charge(game, 20);
		// A full charge costs 180, more than the 100 in the tank, so nothing is paid.
		assertEquals(100, InkTank.amount(game.player()));
		game.crouch(true);
		// One tick lets the crouch take effect before use is pressed.
		game.tick(1);
		game.pressUse();
		assertFalse(game.player().isUsingItem());
		game.releaseUse();
		game.crouch(false);
		assertEquals(fired, shotSounds(game));
	}

	@Test
	void theRangeIsCappedAndProtectedBlocksAndTheOwnColourAreSpared() {
		Game game = inkling();
		// Grate tiles at z 4 to 6 sit in the shot's path on the floor line.
		game.fill(new BlockPos(0, -1, 4), new BlockPos(0, -1, 6), InkCraftModBlocks.GRATE);
		charge(game, 20);
		game.tick(10);
		assertEquals(List.of(), shots(game));
		// Tiles on both sides of the grate are inked, and the path reaches z 48 but not z 49.
		assertTrue(inked(game, 0, -1, 3) && inked(game, 0, -1, 7) && inked(game, 0, -1, 48));
		assertFalse(inked(game, 0, -1, 49));
		assertEquals(InkCraftModBlocks.GRATE, game.block(new BlockPos(0, -1, 5)).getBlock());

		// Two lanes, at x 3 and x 6, each get a wall tile at z 10, one above the floor: a crafting
		// table in the first lane and stone in the second.
		Block[] walls = {Blocks.CRAFTING_TABLE, Blocks.STONE};
		for (int lane = 0; lane < 2; lane++) {
			game.set(new BlockPos(lane * 3 + 3, 1, 10), walls[lane].defaultBlockState());
			game.teleport(lane * 3 + 3.5, 0, 0.5);
			charge(game, 20);
			game.tick(5);
			// In both lanes the wall stops the shot, so the floor at z 12 behind it stays bare.
			assertFalse(inked(game, lane * 3 + 3, -1, 12));
		}
		assertEquals(Blocks.CRAFTING_TABLE, game.block(new BlockPos(3, 1, 10)).getBlock());
		// The crafting table is kept, while the stone wall tile is replaced by ink.
		assertTrue(inked(game, 6, 1, 10));

		// The orange mob is the player's own colour and stands 10 blocks down the x -2.5 lane. The
		// pink mob stands 4 blocks down the x -5.5 lane.
		Mob orange = mob(game, InkCraftModEntities.INKLING, -2.5, 10.5);
		Mob pink = mob(game, InkCraftModEntities.PINKINKLING, -5.5, 4.5);
		game.teleport(-2.5, 0, 0.5);
		charge(game, 20);
		game.teleport(-5.5, 0, 0.5);
		game.pressUse();
		game.releaseUse();
		game.tick(5);
		assertEquals(orange.getMaxHealth(), orange.getHealth());
		// The same-coloured mob takes no damage, and the floor at z 12 beyond it stays bare.
		assertFalse(inked(game, -3, -1, 12));
		assertEquals(pink.getMaxHealth() - 2, pink.getHealth()); // a tap deals 2
	}

	/** The ring's pixels around its centre, 13 above the crosshair: {drawn, white}. */
	static int[] ring(Frame frame) {
		int[] pixels = new int[2];
		for (Frame.Fill fill : frame.fills())
			if (Math.abs(fill.x0() - Minecraft.GUI_WIDTH / 2) <= 2 && Math.abs(fill.y0() - (Minecraft.GUI_HEIGHT / 2 - 13)) <= 2) {
				pixels[0] += fill.x1() - fill.x0();
				// Only opaque white fills (0xFFFFFFFF) add their width to the lit count.
				pixels[1] += fill.colorTop() == 0xFFFFFFFF ? fill.x1() - fill.x0() : 0;
			}
		return pixels;
	}

	@Test
	void theChargeRingFillsOverTwentyTicksAndHidesWhenItShould() {
		Game game = inkling();
		// Before any charge, 13 pixels are drawn and only the 1 white centre pixel is lit.
		assertArrayEquals(new int[] {13, 1}, ring(game.frame(0))); // the empty ring and its white centre
		game.client().options.keyUse.setDown(true);
		int lit = 1;
		for (int tick = 1; tick <= 20; tick++) {
			game.tick(1);
			int[] ring = ring(game.frame(0));
			assertEquals(13, ring[0]);
			// The lit count never goes down. At tick 10, halfway through, it must be strictly
			// between 1 and 13.
			assertTrue(ring[1] >= lit && (tick != 10 || ring[1] > 1 && ring[1] < 13), "tick " + tick + ": " + ring[1]);
			lit = ring[1];
		}
		assertEquals(13, lit);
		game.releaseUse();

		game.client().options.hideGui = true;
		// With the GUI hidden, no ring pixels are drawn.
		assertEquals(0, ring(game.frame(0))[0]);
		game.client().options.hideGui = false;
		InklingColorScreen.open();
		// With the colour screen open, the ring is hidden.
		assertEquals(0, ring(game.frame(0))[0]);
		game.client().setScreen(null);
		game.crouch(true);
		game.tick(2); // the server takes the crouch, the client its pose a tick later
		assertEquals(0, ring(game.frame(0))[0]);
		game.crouch(false);
		game.tick(2);
		game.player().setGameMode(GameType.SPECTATOR);
		// In spectator mode, the ring is hidden.
		assertEquals(0, ring(game.frame(0))[0]);
	}
}
