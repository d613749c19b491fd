/*
 * Drives inkling mobs in a built world and checks their behaviour. An orange and a blue inkling
 * fight until fewer than two colours have living mobs, using splat bombs and bursts of ink shots
 * and painting the floor in both colours. Targets follow colour and game mode, and an inkling on
 * its own ink gets a speed bonus, becomes a squid after being sent to move, and the squid turns
 * back once off its ink. factions() reads the colour of each living mob to tell which sides
 * remain.
 */
package net.mcreator.inkcraft.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.init.InkCraftModEntities;
import net.mcreator.inkcraft.inktank.InkTank;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import standin.Game;

class InklingFightTest {
	/**
	 * A floor from x -15 to 25 and z -15 to 15, with the player at z 14.5 in creative, which the
	 * second test shows inklings do not target.
	 */
	private static Game floor(net.minecraft.world.level.block.Block block) {
		Game game = Game.start();
		game.fill(new BlockPos(-15, -1, -15), new BlockPos(25, -1, 15), block);
		game.teleport(0.5, 0, 14.5);
		game.player().setGameMode(GameType.CREATIVE);
		return game;
	}

	@Test
	void anOrangeAndABlueInklingFightUntilOneSideIsGone() {
		Game game = floor(Blocks.STONE);
		game.fill(new BlockPos(-1, 0, -6), new BlockPos(11, 1, 6), Blocks.STONE); // a walled arena, small enough that they keep in range
		// Hollowing the block leaves walls at x -1 and 11 and z -6 and 6, two blocks high, around
		// an 11 by 11 floor.
		game.fill(new BlockPos(0, 0, -5), new BlockPos(10, 1, 5), Blocks.AIR);
		InklingEntity orange = game.spawn(InkCraftModEntities.INKLING, 0.5, 0, 0.5);
		BlueinklingEntity blue = game.spawn(InkCraftModEntities.BLUEINKLING, 10.5, 0, 0.5);
		game.tick(1);
		assertSame(blue, orange.getTarget());
		assertSame(orange, blue.getTarget());
		assertEquals(990, InkTank.amount(orange)); // each paid for its first shot
		Set<Entity> seen = new HashSet<>();
		boolean bomb = false, burst = false;
		// Runs at most 1200 ticks, ending early once fewer than two colours have living mobs.
		for (int tick = 0; tick < 1200 && factions(game).size() == 2; tick++) {
			game.tick(1);
			int fresh = 0;
			for (Entity entity : game.level().getAllEntities()) {
				bomb |= entity instanceof SplatBombEntity;
				// seen spans all ticks, so each ink shot counts once, in the tick it first
				// appears; three or more new in one tick counts as a burst.
				if (entity instanceof OrangeinkEntity && seen.add(entity))
					fresh++;
			}
			burst |= fresh >= 3;
		}
		assertTrue(factions(game).size() < 2); // one side (or both at once) gone
		assertTrue(bomb && burst);
		Set<InklingColor> painted = new HashSet<>();
		// Orange ink is the plain INK_BLOCK; both colours must have painted some of the floor.
		for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-15, -1, -15), new BlockPos(25, -1, 15))) {
			if (game.block(pos).is(InkCraftModBlocks.INK_BLOCK))
				painted.add(InklingColor.ORANGE);
			if (game.block(pos).is(InkCraftModBlocks.BLUE_INK_BLOCK))
				painted.add(InklingColor.BLUE);
		}
		assertEquals(Set.of(InklingColor.ORANGE, InklingColor.BLUE), painted);
	}

	private static Set<InklingColor> factions(Game game) {
		Set<InklingColor> alive = new HashSet<>();
		for (Entity entity : game.level().getAllEntities())
			if (entity instanceof Mob mob && mob.isAlive())
				InkTank.colorOf(mob).ifPresent(alive::add);
		return alive;
	}

	@Test
	void targetsByColourAndTheSquidSwap() {
		Game game = floor(Blocks.STONE);
		game.teleport(4.5, 0, 0.5);
		game.player().setGameMode(GameType.SURVIVAL);
		InklingEntity orange = game.spawn(InkCraftModEntities.INKLING, 0.5, 0, 0.5);
		// The orange squid, with no AI, stands between the inkling and the player.
		game.spawn(InkCraftModEntities.ORANGE_SQUID, 2.5, 0, 0.5).setNoAi(true);
		game.tick(1);
		assertSame(game.player(), orange.getTarget()); // a survival human, not its own colour's squid
		// Switching to creative drops the inkling's target within one tick.
		game.player().setGameMode(GameType.CREATIVE);
		game.tick(1);
		assertNull(orange.getTarget());
		game.player().setGameMode(GameType.SURVIVAL);
		((AttachmentTarget) game.player()).setAttached(InklingTransformation.COLOR, "orange");
		BlueinklingEntity blue = game.spawn(InkCraftModEntities.BLUEINKLING, 8.5, 0, 0.5);
		game.tick(1);
		assertNotEquals(game.player(), orange.getTarget());
		assertEquals(InklingColor.ORANGE, InkTank.colorOf(blue.getTarget()).orElseThrow()); // the orange player, inkling or squid

		// A fresh world floored with orange ink.
		game = floor(InkCraftModBlocks.INK_BLOCK);
		orange = game.spawn(InkCraftModEntities.INKLING, 0.5, 0, 0.5);
		orange.setNoAi(true);
		game.tick(1);
		Identifier bonus = Identifier.fromNamespaceAndPath("ink_craft", "own_ink_speed");
		assertTrue(orange.getAttribute(Attributes.MOVEMENT_SPEED).hasModifier(bonus)); // on its ink, standing still: no swap
		// Stone under the inkling removes the bonus after one tick.
		game.set(new BlockPos(0, -1, 0), Blocks.STONE.defaultBlockState());
		game.tick(1);
		assertFalse(orange.getAttribute(Attributes.MOVEMENT_SPEED).hasModifier(bonus));
		game.set(new BlockPos(0, -1, 0), InkCraftModBlocks.INK_BLOCK.defaultBlockState());
		// Health 17, a target and a path send the inkling over its ink; within ten ticks it is
		// gone and an orange squid nearby carries the same health, target and ink amount.
		orange.setHealth(17);
		orange.setTarget(game.player());
		orange.getNavigation().moveTo(10.5, 0, 0.5, 1);
		game.tick(10);
		OrangeSquidEntity squid = game.level().getEntitiesOfClass(OrangeSquidEntity.class, orange.getBoundingBox().inflate(3), Entity::isAlive).getFirst();
		assertFalse(orange.isAlive());
		assertEquals(17, squid.getHealth());
		assertSame(game.player(), squid.getTarget());
		assertEquals(InkTank.amount(orange), InkTank.amount(squid));
		game.set(squid.blockPosition().below(), Blocks.STONE.defaultBlockState());
		game.tick(1);
		assertFalse(squid.isAlive()); // off its ink the squid is an inkling again
		// Exactly one living inkling replaces the squid within three blocks.
		assertEquals(1, game.level().getEntitiesOfClass(InklingEntity.class, squid.getBoundingBox().inflate(3), Entity::isAlive).size());
	}
}
