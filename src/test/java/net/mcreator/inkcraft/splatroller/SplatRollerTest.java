/*
 * Checks the orange splat roller's swing, its rolling path, its ink cost, the held movement-speed
 * modifier and the knockback from a mob ahead. start() builds a fresh world, and every test begins
 * with use and walking released and the item already in hand after one tick. row() turns one line
 * of blocks into a short string and inked() counts ink tiles on the floor. bonus() reads the
 * roller's movement-speed modifier, and walkUsing() walks forward holding use while recording the
 * ticks at which the player was pushed back.
 */
package net.mcreator.inkcraft.splatroller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.init.InkCraftModEntities;
import net.mcreator.inkcraft.inktank.InkTank;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import standin.Game;

public class SplatRollerTest {
	/** A new world with a stone floor at y -1 and an orange inkling with that much ink at (0.5, 0, 0.5), facing south, holding the mod's item of that name. */
	public static Game start(String item, int ink) {
		Game game = Game.start();
		game.key(game.client().options.keyUse, false);
		game.walkForward(false);
		game.fill(new BlockPos(-6, -1, -2), new BlockPos(6, -1, 24), Blocks.STONE);
		((AttachmentTarget) game.player()).setAttached(InklingTransformation.COLOR, "orange");
		((AttachmentTarget) game.player()).setAttached(InkTank.AMOUNT, ink);
		game.teleport(0.5, 0, 0.5);
		game.look(0, 0);
		// The item is looked up by the registry id "ink_craft:" plus the given name, so callers
		// pass bare names such as "splat_roller_orange".
		game.hold(BuiltInRegistries.ITEM.getValue(Identifier.parse("ink_craft:" + item)), 1);
		// One tick lets the held item and the attachments take effect before the test acts.
		game.tick(1);
		return game;
	}

	/** Blocks at y and z from x -3 (west: the player's right) to x 3: '.' stone, ' ' air, 'O' orange ink, 'o' orange pile, 'p' pink pile, else 'x'. */
	public static String row(Game game, int y, int z) {
		StringBuilder row = new StringBuilder();
		for (int x = -3; x <= 3; x++) {
			BlockState state = game.block(new BlockPos(x, y, z));
			// Index 0 is x -3, so ".OOOO.." means that x -2, -1, 0 and 1 hold orange ink and x -3,
			// 2 and 3 are stone.
			row.append(state.is(Blocks.STONE) ? '.' : state.isAir() ? ' ' : state.is(InkCraftModBlocks.INK_BLOCK) ? 'O'
					: state.is(InkCraftModBlocks.INK_PILE) ? 'o' : state.is(InkCraftModBlocks.PINK_INK_PILE) ? 'p' : 'x');
		}
		return row.toString();
	}

	public static int inked(Game game) {
		int count = 0;
		// The area scanned is the same floor that start() lays, so every painted tile is counted.
		for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-6, -1, -2), new BlockPos(6, -1, 24)))
			if (game.block(pos).is(InkCraftModBlocks.INK_BLOCK))
				count++;
		return count;
	}

	/** A pink inkling without AI, standing at (x, 0, z). */
	public static Mob mob(Game game, double x, double z) {
		Mob mob = game.spawn(InkCraftModEntities.PINKINKLING, x, 0, z);
		mob.setNoAi(true);
		return mob;
	}

	public static double bonus(Game game, String id) {
		AttributeModifier modifier = game.player().getAttribute(Attributes.MOVEMENT_SPEED).getModifier(Identifier.parse(id));
		// A missing modifier reads as 0, so a removed boost and a boost that was never added look
		// the same.
		return modifier == null ? 0 : modifier.amount();
	}

	/** Holds use and walks for that many ticks; returns the ticks (from 0) at which the player was thrown back. */
	public static List<Integer> walkUsing(Game game, int ticks) {
		game.client().options.keyUse.setDown(true);
		game.walkForward(true);
		List<Integer> thrownBack = new ArrayList<>();
		for (int tick = 0; tick < ticks; tick++) {
			double z = game.player().getZ();
			game.tick(1);
			// The player walks toward +Z, so a drop of more than one block in z during a single
			// tick counts as a throw back.
			if (game.player().getZ() < z - 1)
				thrownBack.add(tick);
		}
		game.walkForward(false);
		return thrownBack;
	}

	@Test
	void aSwingPaintsTheRowAheadAndRollingPaintsAPathUnderTheRollerBothHurting() {
		Game game = start("splat_roller_orange", 1000);
		Mob onRow = mob(game, -1.5, 2.5), pastRow = mob(game, -2.5, 2.5), onPath = mob(game, 1.5, 8.5);
		game.pressUse();
		assertEquals(".OOOO..", row(game, -1, 2));
		// The swing inks four tiles and costs 20, which is 5 per tile.
		assertEquals(980, InkTank.amount(game.player()));
		// Only the mob on the painted row is hurt. The one at x -2.5 is just outside it, and the
		// one at z 8.5 is not yet reached.
		assertEquals(List.of(20F, 25F, 25F), List.of(onRow.getHealth(), pastRow.getHealth(), onPath.getHealth()));

		assertEquals(List.of(), walkUsing(game, 25));
		for (int z = 0; z <= 8; z++)
			assertEquals(z == 2 ? ".OOOO.." : "..OOO..", row(game, -1, z), "z " + z);
		assertEquals(".......", row(game, -1, 12));
		assertEquals(22F, onPath.getHealth());
		// The whole painted floor costs 5 per tile.
		assertEquals(1000 - 5 * inked(game), InkTank.amount(game.player()));
		game.releaseUse();
		assertEquals(0, bonus(game, "ink_craft:splat_roller_held_speed"));
	}

	@Test
	void pilesOnTheRowAreClearedOrRecolouredAndProtectedBlocksKept() {
		Game game = start("splat_roller_orange", 1000);
		for (int x = -2; x <= 1; x++)
			game.set(new BlockPos(x, 0, 2), InkCraftModBlocks.PINK_INK_PILE.defaultBlockState());
		game.set(new BlockPos(-2, -1, 2), Blocks.CRAFTING_TABLE.defaultBlockState());
		game.set(new BlockPos(-1, -1, 2), Blocks.BEDROCK.defaultBlockState());
		game.set(new BlockPos(0, -1, 2), InkCraftModBlocks.INK_BLOCK.defaultBlockState());
		game.pressUse();
		// The crafting table and the bedrock are kept, the existing ink stays, and the stone at x
		// 1 is inked.
		assertEquals(".xxOO..", row(game, -1, 2));
		// The pink pile above the crafting table stays pink, the one above the bedrock turns
		// orange, and the piles above ink and stone are removed.
		assertEquals(" po    ", row(game, 0, 2));
		assertEquals(985, InkTank.amount(game.player()));
	}

	@Test
	void tooLittleInkRefusesTheSwingAndStopsTheRoll() {
		// With 4 ink, less than the 5 one tile costs, the swing is refused.
		Game game = start("splat_roller_orange", 4);
		Mob onRow = mob(game, -0.5, 2.5);
		game.pressUse();
		assertFalse(game.player().isUsingItem());
		assertEquals(".......", row(game, -1, 2));
		assertEquals(25F, onRow.getHealth());

		game = start("splat_roller_orange", 35); // the row's 4 blocks, then 3 of the path's 6 new ones
		game.walkForward(true);
		game.pressUse();
		assertFalse(game.player().isUsingItem());
		// The swing's four tiles are laid first, then only three of the path's tiles at z 0 and 1
		// before the tank reaches 0 and use stops.
		assertEquals(List.of("..OO...", "..O....", ".OOOO.."), List.of(row(game, -1, 0), row(game, -1, 1), row(game, -1, 2)));
		assertEquals(0, InkTank.amount(game.player()));

		game = start("splat_roller_orange", 200); // a roll that runs dry also ends its held speed
		game.walkForward(true);
		game.pressUse();
		game.tick(60);
		assertFalse(game.player().isUsingItem());
		assertEquals(0, bonus(game, "ink_craft:splat_roller_held_speed"));
	}

	@Test
	void theHeldSpeedRampsTo110PercentOver40TicksLessTheInkBonusAndGoesOnRelease() {
		Game game = start("splat_roller_orange", 1000);
		String id = "ink_craft:splat_roller_held_speed";
		game.pressUse();
		// The modifier ramps from 0 at the press, reaching 0.55 after 20 ticks and 1.1 after 50.
		assertEquals(0, bonus(game, id));
		game.tick(20);
		assertEquals(0.55, bonus(game, id), 1e-9);
		game.tick(30);
		assertEquals(1.1, bonus(game, id), 1e-9);
		game.set(new BlockPos(0, -1, 0), InkCraftModBlocks.INK_BLOCK.defaultBlockState());
		game.tick(2);
		// Standing on own ink cuts the boost by 0.5, from 1.1 to 0.6.
		assertEquals(0.6, bonus(game, id), 1e-9);
		game.releaseUse();
		assertEquals(0, bonus(game, id));
		// After release the modifier is gone, and the player's speed on own ink is 0.15.
		assertEquals(0.15, game.player().getSpeed(), 1e-6);
	}

	@Test
	void aMobJustAheadThrowsThePlayerBackOncePer8Ticks() {
		Game game = start("splat_roller_orange", 1000);
		game.fill(new BlockPos(-2, 0, -2), new BlockPos(2, 1, -2), Blocks.STONE); // a wall behind stops each throw short of the mob
		Mob ahead = mob(game, 0.5, 1.5);
		// Walking into the mob throws the player back at ticks 0, 8 and 16.
		assertEquals(List.of(0, 8, 16), walkUsing(game, 24));
		// The three hits take the mob from 25 to 16, 3 per hit.
		assertEquals(16F, ahead.getHealth());
	}
}
