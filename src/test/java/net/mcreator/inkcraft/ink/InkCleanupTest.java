/*
 * Checks the cleanup command from both ends: what painting records and what cleanup puts back. The
 * first test paints a stone floor that holds red respawners, using Splattershot shots and a splat
 * bomb. It then places ink by hand and runs cleanup, first as a non-operator and then as the
 * operator. The second test calls InkRestoration.paint directly on five positions with different
 * histories, then saves, reloads and cleans up. Both tests compare the world's block map before
 * and after, so the test's own placements are part of the expected result.
 */
package net.mcreator.inkcraft.ink;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.mcreator.inkcraft.block.IronFenceBlock;
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.init.InkCraftModItems;
import net.mcreator.inkcraft.respawner.InkRespawnerContent;
import net.mcreator.inkcraft.splatbomb.SplatBombContent;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import standin.Game;

class InkCleanupTest {
	/** Shots and a splat bomb paint a stone floor with respawners in it; the player builds with ink by hand, once over a pile the shots laid. */
	@Test
	void cleanupRestoresPaintedBlocksAndKeepsHandPlacedInk() {
		Game game = Game.start();
		game.fill(new BlockPos(-6, -1, -2), new BlockPos(6, -1, 16), Blocks.STONE);
		// A 3 by 3 patch of red respawners at z 10 to 12, under the spot the splat bomb is aimed
		// at, so painting reaches them and they must come through unchanged.
		game.fill(new BlockPos(-1, -1, 10), new BlockPos(1, -1, 12), InkRespawnerContent.BLOCKS.get(InklingColor.RED));
		// The snapshot holds every non-stone block before any firing, which is just the nine
		// respawners; the two hand-placed ink blocks are added to it later.
		Map<BlockPos, BlockState> kept = notStone(game);
		// After cleanup the map must have exactly two more entries than this count, one for each
		// hand-placed block.
		int blocks = game.level().blockMap().size();
		// Twenty ticks of use at the floor near z 4.5 fire a run of shots.
		fire(game, InkCraftModItems.SPLATTERSHOT, new Vec3(0.5, -1, 4.5), 20);
		fire(game, SplatBombContent.SPLAT_BOMB_ORANGE, new Vec3(0.5, -1, 12.5), 1);
		// A hundred ticks give the bomb time to land and burst; in SplatBombTest it bursts 39
		// ticks after landing.
		game.tick(100);
		// Each respawner must keep its state with air above it, so the burst neither paints it nor
		// lays a pile on it.
		kept.forEach((pos, respawner) -> assertEquals(List.of(respawner, Blocks.AIR.defaultBlockState()), List.of(game.block(pos), game.block(pos.above()))));
		// The pile with the smallest z is chosen; orElseThrow fails the test if the shots laid no
		// pile at all.
		BlockPos pile = game.level().blockMap().keySet().stream().filter(pos -> InkPileBehavior.isInkPile(game.block(pos)))
				.min(Comparator.comparingInt(BlockPos::getZ)).orElseThrow(), built = new BlockPos(-3, 0, 0);
		game.hold(InkCraftModItems.PINK_INK_BLOCK, 2);
		// Using the top face of the block under the pile puts pink ink where the pile stood, so a
		// painted position becomes hand-placed ink.
		game.useOn(pile.below(), Direction.UP);
		// A second hand-placed block on untouched ground, at x -3, away from the painting.
		game.useOn(built.below(), Direction.UP);
		kept.put(pile, InkCraftModBlocks.PINK_INK_BLOCK.defaultBlockState());
		kept.put(built, InkCraftModBlocks.PINK_INK_BLOCK.defaultBlockState());
		// Painted floor blocks are counted below y 0 and piles above; their sum is the figure the
		// first cleanup message must report.
		long floor = game.level().blockMap().entrySet().stream().filter(e -> e.getKey().getY() < 0 && InkRestoration.isInk(e.getValue())).count();
		long piles = game.level().blockMap().values().stream().filter(InkPileBehavior::isInkPile).count();
		// This guard makes sure enough was painted for the cleanup check to mean something.
		assertTrue(floor > 0 && piles > 10, floor + " painted, " + piles + " piles");

		// A second player is joined without operator rights so that the permission check can be
		// tested.
		ServerPlayer guest = new ServerPlayer(game.server, game.level(), "Guest");
		game.server.getPlayerList().placeNewPlayer(guest);
		assertEquals(-1, game.server.runCommand("cleanup", new CommandSourceStack(game.server, guest))); // not an operator: refused, nothing cleaned
		game.command("cleanup");
		// After cleanup, the non-stone blocks are exactly the respawners plus the two hand-placed
		// pink blocks.
		assertEquals(kept, notStone(game));
		assertEquals(blocks + 2, game.level().blockMap().size());
		// A second run finds nothing left to restore.
		game.command("cleanup");
		// The main player holds only these two messages, so the guest's refused run sent none to
		// it.
		assertEquals(List.of("Cleaned up " + (floor + piles) + " painted blocks and ink piles.", "Cleaned up 0 painted blocks and ink piles."),
				game.player().systemMessages.stream().map(Component::getString).toList());
	}

	/** Repainted, man-made, replaced and pile-on-air positions, cleaned up after a save and reload. */
	@Test
	void recordsKeepTheFirstOriginalMarkManMadeInkForgetReplacedBlocksAndSurviveReload() {
		Game game = Game.start();
		// Each case has its own z on the column x 10. The floor-level cases sit on stone at y 5;
		// the pile cases sit one block higher, on air.
		BlockPos repainted = new BlockPos(10, 5, 0), manMadeOnPile = new BlockPos(10, 6, 2), manMadeRepainted = new BlockPos(10, 5, 4),
				replaced = new BlockPos(10, 5, 6), pileOnAir = new BlockPos(10, 6, 8);
		game.fill(new BlockPos(10, 5, 0), new BlockPos(10, 5, 8), Blocks.STONE);
		BlockState orange = InkCraftModBlocks.INK_BLOCK.defaultBlockState(), pink = InkCraftModBlocks.PINK_INK_BLOCK.defaultBlockState();
		BlockState fence = InkCraftModBlocks.IRON_FENCE.defaultBlockState().setValue(IronFenceBlock.FACING, Direction.EAST);

		// Painting stone orange and then pink must restore the first original, stone, not orange.
		InkRestoration.paint(game.level(), repainted, orange);
		InkRestoration.paint(game.level(), repainted, pink);
		// A pile is painted onto air and then overwritten by a hand-set pink block; cleanup leaves
		// the pink.
		InkRestoration.paint(game.level(), manMadeOnPile, InkCraftModBlocks.INK_PILE.defaultBlockState());
		game.set(manMadeOnPile, pink);
		// Orange paint, then a hand-set pink block, then orange again; cleanup gives back the
		// pink, so later paint records the hand-set block as the original.
		InkRestoration.paint(game.level(), manMadeRepainted, orange);
		game.set(manMadeRepainted, pink);
		InkRestoration.paint(game.level(), manMadeRepainted, orange);
		// After orange paint, the block is replaced by an iron fence and then painted as an ink
		// fence; cleanup restores the fence, not the stone recorded first.
		InkRestoration.paint(game.level(), replaced, orange);
		game.set(replaced, fence);
		InkRestoration.paint(game.level(), replaced, InkCraftModBlocks.ORANGE_INK_FENCE.defaultBlockState().setValue(IronFenceBlock.FACING, Direction.EAST));
		// Two piles painted in turn onto air; cleanup must give back air.
		InkRestoration.paint(game.level(), pileOnAir, InkCraftModBlocks.INK_PILE.defaultBlockState());
		InkRestoration.paint(game.level(), pileOnAir, InkCraftModBlocks.PINK_INK_PILE.defaultBlockState());

		// Records must survive the save and reload to be used by the cleanup that follows.
		game = game.saveAndReload();
		// The count of 4 covers repainted, manMadeRepainted, replaced and pileOnAir; manMadeOnPile
		// has nothing left to restore.
		assertEquals(4, game.command("cleanup"));
		assertEquals(List.of(Blocks.STONE.defaultBlockState(), pink, pink, fence, Blocks.AIR.defaultBlockState()),
				List.of(game.block(repainted), game.block(manMadeOnPile), game.block(manMadeRepainted), game.block(replaced), game.block(pileOnAir)));
	}

	/**
	 * Gathers the block map minus stone; map keys are unique, so toMap never meets a duplicate key
	 * here.
	 */
	private static Map<BlockPos, BlockState> notStone(Game game) {
		return game.level().blockMap().entrySet().stream().filter(e -> !e.getValue().is(Blocks.STONE))
				.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
	}

	/**
	 * Fires with a single item in hand, then waits 40 ticks after releasing so that the shots or
	 * the bomb can land before the caller goes on.
	 */
	private static void fire(Game game, Item item, Vec3 target, int ticks) {
		game.hold(item, 1);
		game.lookAt(target);
		game.client().options.keyUse.setDown(true);
		game.tick(ticks);
		game.client().options.keyUse.setDown(false);
		game.tick(40);
	}
}
