/*
 * Holds the Splattershot Jr.'s use key for eight ticks, counting shoot sounds tick by tick to
 * check its firing rhythm and ink cost. It then fires four ticks of each weapon at a fresh pink
 * mob and compares the damage taken, so the Jr. is measured against the Splattershot under the
 * same aim and timing.
 */
package net.mcreator.inkcraft.splattershotjr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.mcreator.inkcraft.init.InkCraftModEntities;
import net.mcreator.inkcraft.init.InkCraftModItems;
import net.mcreator.inkcraft.init.InkCraftModSounds;
import net.mcreator.inkcraft.inktank.InkTank;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import standin.Game;

class SplattershotJrTest {
	@Test
	void itFiresThreeTicksOfFourAndHitsForThreeQuartersOfTheSplattershot() {
		Game game = Game.start();
		((AttachmentTarget) game.player()).setAttached(InklingTransformation.COLOR, "orange");
		game.fill(new BlockPos(-4, -1, -4), new BlockPos(4, -1, 8), Blocks.STONE);
		game.teleport(0.5, 0, 0.5);
		game.hold(InkCraftModItems.SPLATTERSHOT_JR_ORANGE, 1);
		game.look(0, -30);
		game.client().options.keyUse.setDown(true);
		List<Long> fired = new ArrayList<>();
		for (int tick = 0; tick < 8; tick++) {
			// The difference between the sound counts before and after a tick gives the number of
			// shots fired in that tick.
			long before = game.level().sounds.stream().filter(sound -> sound.sound() == InkCraftModSounds.SHOOT).count();
			game.tick(1);
			fired.add(game.level().sounds.stream().filter(sound -> sound.sound() == InkCraftModSounds.SHOOT).count() - before);
		}
		game.releaseUse();
		// It fires on three ticks out of every four.
		assertEquals(List.of(1L, 1L, 1L, 0L, 1L, 1L, 1L, 0L), fired);
		// The six shots cost 60, which is 10 each.
		assertEquals(940, InkTank.amount(game.player()));

		float[] damage = new float[2];
		Item[] weapons = {InkCraftModItems.SPLATTERSHOT_JR_ORANGE, InkCraftModItems.SPLATTERSHOT};
		for (int i = 0; i < 2; i++) {
			Mob pink = game.spawn(InkCraftModEntities.PINKINKLING, 0.5, 0, 4.5);
			pink.setNoAi(true);
			game.hold(weapons[i], 1);
			// Aiming at height 1 above the mob's feet puts the shots into its body.
			game.lookAt(new Vec3(0.5, 1, 4.5));
			game.client().options.keyUse.setDown(true);
			game.tick(4);
			game.releaseUse();
			// The five extra ticks let any shots still in flight land before the damage is read.
			game.tick(5);
			damage[i] = pink.getMaxHealth() - pink.getHealth();
			// Discarding the mob leaves only the next weapon's target in place.
			pink.discard();
		}
		assertEquals(1.0F, damage[1]);
		// The Jr.'s damage equals MULTIPLIER times the Splattershot's 1.0.
		assertEquals(SplattershotJrDamage.MULTIPLIER * damage[1], damage[0]);
	}
}
