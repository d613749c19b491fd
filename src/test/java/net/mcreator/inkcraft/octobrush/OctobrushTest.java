/*
 * Tests the octobrush, using the SplatRollerTest helpers to start a world, place mobs, walk while
 * using, and read floor rows, pile rows and the speed bonus. A tap stamps a fixed pattern of full
 * ink and piles and hurts mobs on it. Holding past six ticks brushes a strip while walking and
 * gives a speed bonus instead. Short ink refuses or cuts the stamp short, and a mob ahead knocks
 * the walking player back.
 */
package net.mcreator.inkcraft.octobrush;

import static net.mcreator.inkcraft.splatroller.SplatRollerTest.bonus;
import static net.mcreator.inkcraft.splatroller.SplatRollerTest.inked;
import static net.mcreator.inkcraft.splatroller.SplatRollerTest.mob;
import static net.mcreator.inkcraft.splatroller.SplatRollerTest.row;
import static net.mcreator.inkcraft.splatroller.SplatRollerTest.start;
import static net.mcreator.inkcraft.splatroller.SplatRollerTest.walkUsing;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.inktank.InkTank;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;
import standin.Game;

class OctobrushTest {
	/**
	 * The speed bonus is read by this id through the bonus helper.
	 */
	private static final String SPEED = "ink_craft:octobrush_held_speed";

	@Test
	void aTapStampsItsPatternAndHurtsAndAHoldBrushesWhileWalking() {
		Game game = start("octobrush_orange", 1000);
		// onInk stands on the single full block at x 0, z 4. onPile stands by a pile at x 1, z 3,
		// and between stands on a spot the pattern leaves untouched.
		Mob onInk = mob(game, 0.5, 4.5), onPile = mob(game, 1.5, 3.5), between = mob(game, 0.5, 3.5);
		game.pressUse();
		game.releaseUse();
		assertEquals(List.of(".......", "..O.O..", ".O...O.", "...O..."), List.of(row(game, -1, 1), row(game, -1, 2), row(game, -1, 3), row(game, -1, 4)));
		assertEquals(List.of("  o o  ", " o o o ", "o o o o", " o   o "), List.of(row(game, 0, 1), row(game, 0, 2), row(game, 0, 3), row(game, 0, 4)));
		// Five full blocks and eleven piles at 5 ink each cost 80: 1000 becomes 920.
		assertEquals(920, InkTank.amount(game.player()));
		// The two mobs in the pattern end on 20 health, while the one between keeps 25.
		assertEquals(List.of(20F, 20F, 25F), List.of(onInk.getHealth(), onPile.getHealth(), between.getHealth()));

		game = start("octobrush_orange", 1000);
		walkUsing(game, 6);
		// Six ticks of walking paint nothing yet.
		assertEquals(0, inked(game));
		walkUsing(game, 20);
		// Holding longer brushes a one-block strip at x 0 from z 1 to 8, but nothing as far as z
		// 12.
		for (int z = 1; z <= 8; z++)
			assertEquals("...O...", row(game, -1, z), "z " + z);
		assertEquals(".......", row(game, -1, 12));
		// Brushing costs 5 ink per full block painted.
		assertEquals(1000 - 5 * inked(game), InkTank.amount(game.player()));
		int painted = inked(game);
		game.releaseUse();
		// Releasing after a hold stamps nothing: the count is unchanged and no piles appear.
		assertEquals(painted, inked(game));
		assertEquals("       ", row(game, 0, 3));
	}

	@Test
	void holdingPast6TicksGivesTheFullSpeedLessTheInkBonusAndNoStamp() {
		Game game = start("octobrush_orange", 1000);
		game.pressUse();
		game.tick(4);
		// No bonus before the sixth tick of holding.
		assertEquals(0, bonus(game, SPEED));
		game.tick(2);
		assertEquals(1.1, bonus(game, SPEED), 1e-9);
		game.set(new BlockPos(0, -1, 0), InkCraftModBlocks.INK_BLOCK.defaultBlockState());
		game.tick(2);
		// Standing on ink takes 0.5 off the full 1.1, leaving 0.6.
		assertEquals(0.6, bonus(game, SPEED), 1e-9);
		game.releaseUse();
		assertEquals(0, bonus(game, SPEED));
		// The only inked block is the one the test set, so no stamp followed the hold.
		assertEquals(1, inked(game));
	}

	@Test
	void tooLittleInkRefusesTheUseAndCutsTheStampShort() {
		// Four ink is below the 5 a mark costs, so the tap paints nothing.
		Game game = start("octobrush_orange", 4);
		game.pressUse();
		game.releaseUse();
		assertEquals(0, inked(game));

		// Thirty ink pays for six marks at 5 each.
		game = start("octobrush_orange", 30); // the five full blocks, then one pile
		game.pressUse();
		game.releaseUse();
		assertEquals(5, inked(game));
		// The single pile lands at x 2, z 4, and the z 3 row stays empty.
		assertEquals(List.of("     o ", "       "), List.of(row(game, 0, 4), row(game, 0, 3)));
	}

	@Test
	void aMobJustAheadThrowsThePlayerBackOncePer8TicksAndTheBrushHurtsIt() {
		Game game = start("octobrush_orange", 1000);
		game.fill(new BlockPos(-2, 0, -1), new BlockPos(2, 1, -1), Blocks.STONE); // a wall behind stops each throw short of the mob
		Mob ahead = mob(game, 0.5, 3.5); // the brush is quicker: nearer, the player would walk past it in 8 ticks
		// Throws come at ticks 6, 14 and 22, eight ticks apart, while the brush is held the whole
		// time.
		assertEquals(List.of(6, 14, 22), walkUsing(game, 24));
		assertEquals(19F, ahead.getHealth());
	}
}
