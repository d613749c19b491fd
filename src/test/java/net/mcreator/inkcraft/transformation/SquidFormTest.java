/*
 * Checks the squid form and the inkling's response to ink: its size, its climbing, its speed and
 * healing on its own ink, the damage from enemy ink, and the splat overlay. blueInklingOn() lays a
 * floor and makes the player blue. The overlay fades in real time, so some checks sleep the thread
 * between frames instead of ticking.
 */
package net.mcreator.inkcraft.transformation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.mcreator.inkcraft.entity.PinkInkEntity;
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.init.InkCraftModEntities;
import net.mcreator.inkcraft.init.InkCraftModItems;
import net.mcreator.inkcraft.init.InkCraftModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel.PlayedSound;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Block;
import standin.Game;

class SquidFormTest {
	/** Makes the player a blue inkling standing on a floor of the given block. */
	private static void blueInklingOn(Game game, Block floor) {
		game.fill(new BlockPos(-3, -1, -3), new BlockPos(3, -1, 3), floor);
		((AttachmentTarget) game.player()).setAttached(InklingTransformation.COLOR, "blue");
		// Two ticks let the new colour and floor take effect before the test acts.
		game.tick(2);
	}

	private static double speed(Game game) {
		return game.player().getAttributeValue(Attributes.MOVEMENT_SPEED);
	}

	/** The alpha of the splat overlay of that colour in a new frame, 0 when not drawn. */
	private static int splatAlpha(Game game, String color) {
		return game.frame(0).blits().stream().filter(blit -> blit.texture().getPath().equals("textures/screens/splat_" + color + ".png"))
				.mapToInt(blit -> blit.color() >>> 24).findFirst().orElse(0);
	}

	@Test
	void aCrouchingInklingIsASmallSquidThatClimbsItsInkAndDropsNothing() {
		Game game = Game.start();
		blueInklingOn(game, InkCraftModBlocks.BLUE_INK_BLOCK);
		game.hold(InkCraftModItems.INKLING_TRANSFORMER, 1);
		int played = game.level().sounds.size();
		game.crouch(true);
		game.tick(2);
		for (Entity player : List.of(game.player(), game.localPlayer())) {
			assertEquals(0.6F, player.getBbWidth());
			assertEquals(0.4F, player.getBbHeight());
			// A crouching inkling on its own ink is 0.6 wide and 0.4 tall, with eyes at 0.34, on
			// both the server player and the local player.
			assertEquals(0.34F, player.getEyeHeight());
		}
		game.pressUse();
		game.releaseUse();
		game.key(game.client().options.keyDrop, true);
		game.tick(1);
		game.key(game.client().options.keyDrop, false);
		game.player().drop(true);
		assertNull(game.client().screen);
		// As a squid, the item use and both drops are ignored: no screen opens and the stack keeps
		// its one item.
		assertEquals(1, game.player().getMainHandItem().getCount());
		// A wall of blue ink, five blocks high, stands at z 2 in front of the player.
		game.fill(new BlockPos(-3, 0, 2), new BlockPos(3, 4, 2), InkCraftModBlocks.BLUE_INK_BLOCK);
		game.walkForward(true);
		game.tick(10);
		assertEquals(0.3, game.player().getDeltaMovement().y);
		// Walking into the wall gives an upward speed of 0.3 and lifts the player above y 1.5.
		assertTrue(game.player().getY() > 1.5, "climbed to " + game.player().getY());
		game.walkForward(false);
		game.crouch(false);
		game.tick(1);
		assertEquals(List.of(InkCraftModSounds.TRANSFORM_TO_SQUID, InkCraftModSounds.TRANSFORM_TO_HUMAN),
				game.level().sounds.subList(played, game.level().sounds.size()).stream().map(PlayedSound::sound).toList());
		game.client().setScreen(null); // the use pressed as a squid went on when it stood up
	}

	@Test
	void ownInkSpeedsUpAndHealsEveryTwentyTicks() {
		Game game = Game.start();
		blueInklingOn(game, InkCraftModBlocks.BLUE_INK_BLOCK);
		assertEquals(0.15, speed(game), 1e-9);
		game.crouch(true);
		game.tick(1);
		// On own ink, speed is 0.15 standing and 0.6 as a squid.
		assertEquals(0.6, speed(game), 1e-9);
		game.player().setHealth(10);
		game.tick(19);
		assertEquals(10, game.player().getHealth());
		game.tick(1);
		// Health stays at 10 for 19 ticks and rises to 11 on the 20th.
		assertEquals(11, game.player().getHealth());
		game.fill(new BlockPos(-3, -1, -3), new BlockPos(3, -1, 3), InkCraftModBlocks.PINK_INK_PILE);
		game.tick(1);
		game.crouch(false);
		// Once the floor becomes pink piles, speed drops to 0.05.
		assertEquals(0.05, speed(game), 1e-9);
	}

	@Test
	void enemyInkHurtsEveryTwentyTicksBehindAFadingOverlay() throws InterruptedException {
		Game game = Game.start();
		// The orange ink floor is enemy ink for a blue inkling.
		blueInklingOn(game, InkCraftModBlocks.INK_BLOCK);
		assertEquals(0.05, speed(game), 1e-9);
		float health = game.player().getHealth();
		game.tick(18);
		assertEquals(health, game.player().getHealth());
		game.tick(1);
		assertEquals(health - 1, game.player().getHealth());
		game.tick(19);
		assertEquals(health - 1, game.player().getHealth());
		game.tick(1);
		// Damage of 1 arrives on the 19th tick and again 20 ticks later.
		assertEquals(health - 2, game.player().getHealth());
		Thread.sleep(100);
		int alpha = splatAlpha(game, "orange");
		// After 100 ms the orange overlay is partly faded in.
		assertTrue(alpha > 0 && alpha < 255, "fading in: " + alpha);
		game.fill(new BlockPos(-3, -1, -3), new BlockPos(3, -1, 3), InkCraftModBlocks.BLUE_INK_BLOCK);
		game.tick(1);
		assertEquals(0.15, speed(game), 1e-9);
		Thread.sleep(700);
		// Once the player stands on own ink again, the overlay has faded out 700 ms later.
		assertEquals(0, splatAlpha(game, "orange"));
	}

	@Test
	void anEnemyShotSplatsTheScreenForAMomentInItsColour() throws InterruptedException {
		Game game = Game.start();
		blueInklingOn(game, InkCraftModBlocks.BLUE_INK_BLOCK);
		// A pink mob 3 blocks behind the player shoots at it.
		PinkInkEntity.shoot(game.spawn(InkCraftModEntities.PINKINKLING, 0, 0, -3), game.player());
		game.tick(5);
		assertEquals(255, splatAlpha(game, "pink"));
		Thread.sleep(900);
		assertTrue(splatAlpha(game, "pink") < 255);
		Thread.sleep(400);
		// The pink splat is fully opaque at first, has begun to fade by 0.9 s and is gone by 1.3
		// s.
		assertEquals(0, splatAlpha(game, "pink"));
	}
}
