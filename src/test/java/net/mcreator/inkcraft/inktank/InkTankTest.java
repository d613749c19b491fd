/*
 * Tests the inkling's ink tank. It checks how the tank drains while shooting and refills while
 * crouched on the inkling's own ink, and how the HUD bar draws the amount. blueInkling sets up a
 * blue inkling on a blue ink floor, and inkBarHeights reads the bar's blit heights from one
 * rendered frame.
 */
package net.mcreator.inkcraft.inktank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.init.InkCraftModItems;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.core.BlockPos;
import standin.Game;

class InkTankTest {
	private static Game blueInkling() {
		Game game = Game.start();
		// A blue floor under the blue player, so crouching refills on its own ink.
		game.fill(new BlockPos(-3, -1, -3), new BlockPos(3, -1, 3), InkCraftModBlocks.BLUE_INK_BLOCK);
		((AttachmentTarget) game.player()).setAttached(InklingTransformation.COLOR, "blue");
		game.tick(1);
		return game;
	}

	@Test
	void aSquidStopsShootingAndRefillsFasterOnItsInkTenTicksAfterTheLastShot() {
		Game game = blueInkling();
		game.hold(InkCraftModItems.SPLATTERSHOTBLUE, 1);
		game.client().options.keyUse.setDown(true);
		// The loop stops when 970 is reached: three 10-ink shots from 1000. It is capped at 20
		// ticks so that a tank that never drains ends the loop.
		for (int tick = 0; tick < 20 && InkTank.amount(game.player()) > 970; tick++)
			game.tick(1);
		assertEquals(970, InkTank.amount(game.player()));
		game.crouch(true);
		// For ten ticks after the last shot, the crouching squid neither shoots nor refills.
		game.tick(10);
		assertFalse(game.player().isUsingItem());
		assertEquals(970, InkTank.amount(game.player()));
		game.tick(1);
		// The eleventh tick adds 12.
		assertEquals(982, InkTank.amount(game.player()));
		game.tick(2);
		// Two more ticks of 12 would give 1006; the tank is capped at 1000.
		assertEquals(1000, InkTank.amount(game.player()));
		game.crouch(false);
		game.releaseUse();
		((AttachmentTarget) game.player()).setAttached(InkTank.AMOUNT, 500);
		game.tick(1);
		assertEquals(502, InkTank.amount(game.player()));
	}

	@Test
	void theHudFillFollowsTheTankAndIsHiddenForAHuman() {
		Game game = blueInkling();
		for (int amount : new int[] {1000, 500, 0}) {
			((AttachmentTarget) game.player()).setAttached(InkTank.AMOUNT, amount);
			// The fill is amount * 14 / 1000 high: 14 at 1000 and 7 at 500. At 0 no fill is drawn,
			// leaving only the frame, which is 16 high.
			assertEquals(amount == 0 ? List.of(16) : List.of(amount * 14 / 1000, 16), inkBarHeights(game));
		}
		((AttachmentTarget) game.player()).setAttached(InklingTransformation.COLOR, "human");
		// A human gets no ink bar at all.
		assertEquals(List.of(), inkBarHeights(game));
	}

	/** The heights of the tank's fill and frame in a new frame. */
	private static List<Integer> inkBarHeights(Game game) {
		standin.Frame frame = game.frame(0);
		// The frame must use no texture that cannot be found.
		assertEquals(java.util.Set.of(), frame.missing());
		return frame.blits().stream().filter(blit -> blit.texture().getPath().startsWith("textures/screens/inkbar_")).map(standin.Frame.Blit::height).toList();
	}
}
