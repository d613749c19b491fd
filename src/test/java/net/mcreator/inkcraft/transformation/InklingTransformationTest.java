/*
 * Checks the inkling transformer: its screen sets colour and model, the server refuses bad
 * requests, and the attachments persist. Buttons are clicked on the client and a tick is run
 * before the server side is read, and both the server player and the local player are checked.
 * openScreen() presses use with the transformer in hand and asserts the colour screen opened.
 */
package net.mcreator.inkcraft.transformation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;
import java.util.Optional;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.mcreator.inkcraft.client.gui.InklingColorScreen;
import net.mcreator.inkcraft.init.InkCraftModItems;
import net.mcreator.inkcraft.inktank.InkTank;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import standin.Game;

class InklingTransformationTest {
	private static Object get(Entity entity, net.fabricmc.fabric.api.attachment.v1.AttachmentType<?> type) {
		return ((AttachmentTarget) entity).getAttached(type);
	}

	private static List<String> messages(Game game) {
		// Overlay messages are compared as plain strings.
		return game.player().overlayMessages.stream().map(Component::getString).toList();
	}

	private static void openScreen(Game game) {
		game.pressUse();
		game.releaseUse();
		assertInstanceOf(InklingColorScreen.class, game.client().screen);
	}

	@Test
	void theTransformerScreenTurnsThePlayerIntoABlueInklingAndBack() {
		Game game = Game.start();
		game.hold(InkCraftModItems.INKLING_TRANSFORMER, 1);
		game.tick(1);
		openScreen(game);
		assertEquals(List.of("Orange", "Pink", "Blue", "Yellow", "Green", "Purple", "Cyan", "Red", "Model: M", "Human"),
				game.client().screen.buttons().stream().map(button -> button.getMessage().getString()).toList());
		game.clickButton("Blue");
		game.tick(1);
		assertEquals("blue", get(game.player(), InklingTransformation.COLOR));
		// One tick after the click, the colour is set on both the server player and the local
		// player.
		assertEquals("blue", get(game.localPlayer(), InklingTransformation.COLOR));
		assertEquals(List.of("You are now an inkling of Blue ink"), messages(game));
		openScreen(game);
		game.clickButton("Model: M");
		game.tick(1);
		// Clicking "Model: M" switches the model to f.
		assertEquals("f", get(game.player(), InklingTransformation.MODEL));
		game.clickButton("Blue");
		game.tick(1);
		// Choosing Blue a second time still leaves exactly one blue splattershot in the whole
		// inventory.
		assertEquals(1, IntStream.range(0, Inventory.SIZE).filter(slot -> game.player().getInventory().getItem(slot).is(InkCraftModItems.SPLATTERSHOTBLUE)).count());
		openScreen(game);
		// The toggle's label now reads "Model: F", and clicking it switches the model back to m.
		game.clickButton("Model: F");
		game.clickButton("Human");
		game.tick(1);
		assertEquals("m", get(game.player(), InklingTransformation.MODEL));
		assertEquals("human", get(game.player(), InklingTransformation.COLOR));
		assertEquals("You are human again", messages(game).getLast());
	}

	@Test
	void unknownIdsAndPlayersWithoutTheTransformerAreRefused() {
		Game game = Game.start();
		game.hold(InkCraftModItems.INKLING_TRANSFORMER, 1);
		// These ids are not on offer, and are sent while the transformer is held.
		ClientPlayNetworking.send(new SelectInklingColorPayload("teal"));
		ClientPlayNetworking.send(new SelectInklingModelPayload("x"));
		game.tick(1);
		game.hold(Items.AIR, 1);
		// These ids are valid, but are sent after the transformer has been replaced with air.
		ClientPlayNetworking.send(new SelectInklingColorPayload("red"));
		ClientPlayNetworking.send(new SelectInklingModelPayload("f"));
		game.tick(1);
		assertEquals(Optional.empty(), InklingTransformation.getColor(game.player()));
		assertEquals("m", InklingTransformation.getModel(game.player()));
		assertEquals(List.of(), messages(game));
		// All four requests are refused: there is no colour, the model stays m, no message is
		// shown and no red splattershot is given.
		assertFalse(game.player().getInventory().contains(new ItemStack(InkCraftModItems.SPLATTERSHOTRED)));
	}

	@Test
	void colourModelAndTankSurviveDeathAndReload() {
		Game game = Game.start();
		((AttachmentTarget) game.player()).setAttached(InklingTransformation.COLOR, "blue");
		((AttachmentTarget) game.player()).setAttached(InklingTransformation.MODEL, "f");
		((AttachmentTarget) game.player()).setAttached(InkTank.AMOUNT, 300);
		// Death and respawn come before the save, so the colour, model and ink must survive both.
		game.dieAndRespawn();
		game = game.saveAndReload();
		for (Entity player : List.of(game.player(), game.localPlayer())) {
			assertEquals("blue", get(player, InklingTransformation.COLOR));
			assertEquals("f", get(player, InklingTransformation.MODEL));
			assertEquals(300, get(player, InkTank.AMOUNT));
		}
	}
}
