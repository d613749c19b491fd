/*
 * Tests the ink respawner pad. An inkling that uses it sets its spawn there and lies on it like a
 * bed. After death it arrives on the pad through a sequence that locks input, moves the camera and
 * protects the player, then plays sounds and lets go. The world helper places a blue, east-facing
 * pad at PAD on a stone floor and gives the player the requested colour. The second test covers a
 * human and an occupied pad, a removed pad, a client that never becomes ready, sinking into the
 * pad, and the colours each pad registers.
 */
package net.mcreator.inkcraft.respawner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.mcreator.inkcraft.init.InkCraftModItems;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.client.CameraType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import standin.Game;

class InkRespawnerTest {
	private static final BlockPos PAD = new BlockPos(3, 0, 0);

	private static Game world(String color) {
		Game game = Game.start();
		game.fill(new BlockPos(-8, -1, -8), new BlockPos(8, -1, 8), Blocks.STONE);
		game.teleport(0.5, 0, 0.5);
		game.set(PAD, InkRespawnerContent.BLOCKS.get(InklingColor.BLUE).defaultBlockState().setValue(HorizontalDirectionalBlock.FACING, Direction.EAST));
		((AttachmentTarget) game.player()).setAttached(InklingTransformation.COLOR, color);
		game.tick(1);
		return game;
	}

	@Test
	void anInklingSetsItsSpawnDiesAndArrivesOnThePad() {
		Game game = world("blue");
		List<CustomPacketPayload> watched = new ArrayList<>();
		// A second player whose connection records every payload sent to it, to show that the
		// arrival is sent to other players too.
		ServerPlayer watcher = new ServerPlayer(game.server, game.level(), "Watcher");
		watcher.connection = new ServerGamePacketListenerImpl(watched::add);
		game.server.getPlayerList().placeNewPlayer(watcher);
		game.useOn(PAD, Direction.UP);
		assertTrue(InkRespawnerContent.savedSpawn(game.player()).isPresent());
		// The saved spawn is not a forced one.
		assertFalse(game.player().getRespawnConfig().forced());
		assertTrue(game.player().isSleeping());
		assertEquals(Direction.EAST, game.player().getBedOrientation());
		// The pad is marked occupied while the player lies on it.
		assertTrue(game.block(PAD).getValue(BlockStateProperties.OCCUPIED));

		ServerPlayer arrived = game.dieAndRespawn();
		// The player respawns on top of the pad at x 3, centred, with its feet at y 1.
		assertEquals(new Vec3(3.5, 1, 0.5), arrived.position());
		game.hold(InkCraftModItems.SPLATTERSHOTBLUE, 1);
		game.tick(5);
		assertTrue(InkRespawnSequence.isActive(arrived));
		assertEquals(RespawnArrivalPayload.class, watched.getFirst().getClass());
		// During the sequence the client uses the third-person camera, hides the GUI and narrows
		// the view to 50.
		assertEquals(CameraType.THIRD_PERSON_BACK, game.client().options.getCameraType());
		assertTrue(game.client().options.hideGui);
		assertEquals(50, game.client().options.fov().get());
		// Damage is refused while the sequence runs.
		assertFalse(arrived.hurtServer(game.level(), game.level().damageSources().magic(), 5));
		game.client().options.keyDrop.setDown(true);
		game.walkForward(true);
		game.tick(5);
		// Forward input is not passed on, and the player stays put on the pad.
		assertFalse(arrived.getLastClientInput().forward());
		assertEquals(1, arrived.getMainHandItem().getCount());
		assertEquals(new Vec3(3.5, 1, 0.5), arrived.position());

		game.walkForward(false);
		// After forty more ticks the sequence has ended and every client option is back to normal.
		game.tick(40);
		assertFalse(InkRespawnSequence.isActive(arrived));
		assertEquals(CameraType.FIRST_PERSON, game.client().options.getCameraType());
		assertFalse(game.client().options.hideGui);
		assertEquals(70, game.client().options.fov().get());
		// Both the splash and the orb pickup sounds played, and damage now works again.
		assertTrue(game.level().sounds.stream().anyMatch(sound -> sound.sound() == SoundEvents.GENERIC_SPLASH));
		assertTrue(game.level().sounds.stream().anyMatch(sound -> sound.sound() == SoundEvents.EXPERIENCE_ORB_PICKUP));
		assertTrue(arrived.hurtServer(game.level(), game.level().damageSources().magic(), 5));
	}

	@Test
	void refusalsFallbacksTimeoutAndSwimming() {
		Game game = world("human");
		game.useOn(PAD, Direction.UP);
		// A human is refused with this translation key and gets no respawn point.
		assertEquals("ink_craft.respawner.inklings_only", key(game.player().overlayMessages.getLast()));
		assertNull(game.player().getRespawnConfig());

		game = world("blue");
		game.set(PAD, game.block(PAD).setValue(BlockStateProperties.OCCUPIED, true));
		game.useOn(PAD, Direction.UP);
		// An occupied pad gives the vanilla bed-occupied message.
		assertEquals("block.minecraft.bed.occupied", key(game.player().overlayMessages.getLast()));
		game.set(PAD, Blocks.AIR.defaultBlockState());
		// With the pad gone, the player respawns at world spawn, x 0.5, and no arrival sequence
		// runs.
		assertEquals(0.5, game.dieAndRespawn().getX()); // the pad is gone: the world spawn
		assertFalse(InkRespawnSequence.isActive(game.player()));

		game = world("blue");
		game.useOn(PAD, Direction.UP);
		ServerPlayer dead = game.player();
		dead.hurtServer(game.level(), game.level().damageSources().genericKill(), 100);
		// With no client player, no ready report ever comes, so the sequence must end by timeout.
		game.client().player = null; // a client that never reports ready
		ServerPlayer waiting = game.server.getPlayerList().respawn(dead, false);
		// It is still active after 99 ticks and ends on the hundredth.
		game.tick(99);
		assertTrue(InkRespawnSequence.isActive(waiting));
		game.tick(1);
		assertFalse(InkRespawnSequence.isActive(waiting));

		game = world("blue");
		game.teleport(3.5, 1.5, 0.5);
		game.crouch(true);
		game.tick(10);
		// A crouching blue squid sinks into the blue pad, with its feet at 9/16 of a block.
		assertEquals(9 / 16.0, game.player().getY(), 1.0E-6); // a blue squid sinks into the blue pad
		game.crouch(false);
		game.tick(2);
		// Two ticks after standing, it is back on the pad's top at y 1.
		assertEquals(1.0, game.player().getY(), 1.0E-6);

		for (InklingColor color : InklingColor.values())
			assertEquals(color == InklingColor.RED ? 0 : 4, BlockColorRegistry.get(InkRespawnerContent.BLOCKS.get(color)).size());
		// The first provider for the blue pad returns this ARGB value without needing a world.
		assertEquals(0xFF0076FF, BlockColorRegistry.get(InkRespawnerContent.BLOCKS.get(InklingColor.BLUE)).getFirst().color(null));
	}

	private static String key(net.minecraft.network.chat.Component message) {
		// The cast throws if the message is not a MutableComponent, which fails the test.
		return ((net.minecraft.network.chat.MutableComponent) message).getKey();
	}
}
