// The stand-in's facade: starts the game as Fabric Loader would (once per JVM) and lets tests and the launcher act as the player.
package standin;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.CameraType;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class Game {
	private static Minecraft client;
	private static Game current;
	public final MinecraftServer server;

	private Game(JsonObject save) {
		if (current != null)
			current.server.stop();
		current = this;
		client.setScreen(null);
		client.options.setCameraType(CameraType.FIRST_PERSON);
		client.options.hideGui = false;
		client.options.fov().set(70);
		for (KeyMapping key : List.of(client.options.keyUp, client.options.keyDown, client.options.keyLeft, client.options.keyRight, client.options.keyJump,
				client.options.keyShift, client.options.keySprint, client.options.keyUse, client.options.keyDrop)) {
			key.setDown(false);
			while (key.consumeClick()) {
			}
		}
		client.level = null;
		client.player = null;
		client.tick(); // the client notices it left its world
		server = new MinecraftServer(save);
		ServerPlayer player = new ServerPlayer(server, server.overworld(), "Player");
		server.getPlayerList().placeNewPlayer(player);
		server.getPlayerList().op(player); // the host of a world with cheats allowed
		client.join(server, player);
	}

	/** Starts the game on first use (the mod's main, then client, entrypoints), then opens a new world with one player (default options, no keys held). */
	public static synchronized Game start() {
		if (client == null) {
			if (!MixinAgent.isActive())
				throw new IllegalStateException("Start the JVM with -javaagent:<ink-craft-stubs.jar> so that the mod's mixins apply");
			client = new Minecraft();
			for (Object entrypoint : entrypoints("main"))
				((ModInitializer) entrypoint).onInitialize();
			for (Object entrypoint : entrypoints("client"))
				((ClientModInitializer) entrypoint).onInitializeClient();
		}
		return new Game(new JsonObject());
	}

	/** The entrypoints of that kind named by every fabric.mod.json on the class path. */
	private static List<Object> entrypoints(String kind) {
		List<Object> found = new ArrayList<>();
		try {
			for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json")))
				try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
					if (entrypoints != null && entrypoints.has(kind))
						for (JsonElement name : entrypoints.getAsJsonArray(kind))
							found.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
				}
		} catch (ReflectiveOperationException | java.io.IOException e) {
			throw new IllegalStateException("Cannot start the " + kind + " entrypoints", e);
		}
		return found;
	}

	public Minecraft client() {
		return client;
	}

	public ServerLevel level() {
		return server.overworld();
	}

	/** The server side of the client's player (a new one after each respawn). */
	public ServerPlayer player() {
		return client.player.serverPlayer();
	}

	public LocalPlayer localPlayer() {
		return client.player;
	}

	/** Game ticks: the client reads its keys and sends them, then the server ticks. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			client.tick();
			server.tick();
		}
	}

	// The world

	public void set(BlockPos pos, BlockState state) {
		level().setBlock(pos, state, Block.UPDATE_ALL);
	}

	public void fill(BlockPos from, BlockPos to, Block block) {
		for (BlockPos pos : BlockPos.betweenClosed(from, to))
			set(pos, block.defaultBlockState());
	}

	public BlockState block(BlockPos pos) {
		return level().getBlockState(pos);
	}

	public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		T entity = type.create(level(), EntitySpawnReason.COMMAND);
		entity.teleportTo(x, y, z);
		level().addFreshEntity(entity);
		return entity;
	}

	// The player at the keyboard

	/** Moves the player (the client, which aims, at once too). */
	public void teleport(double x, double y, double z) {
		player().teleportTo(x, y, z);
		player().setDeltaMovement(Vec3.ZERO);
		localPlayer().teleportTo(x, y, z);
	}

	/** Turns the player; the client, which aims, turns at once too. */
	public void look(float yRot, float xRot) {
		player().setYRot(yRot);
		player().setXRot(xRot);
		localPlayer().setYRot(yRot);
		localPlayer().setXRot(xRot);
	}

	/** Turns the player's eyes toward a point. */
	public void lookAt(Vec3 point) {
		Vec3 offset = point.subtract(player().getEyePosition());
		look((float) Math.toDegrees(Math.atan2(-offset.x, offset.z)), (float) -Math.toDegrees(Math.atan2(offset.y, offset.horizontalDistance())));
	}

	/** Puts a stack of the item in the selected hotbar slot (the client sees it at once). */
	public ItemStack hold(ItemLike item, int count) {
		ItemStack stack = new ItemStack(item, count);
		player().getInventory().setItem(player().getInventory().getSelectedSlot(), stack);
		localPlayer().getInventory().setItem(player().getInventory().getSelectedSlot(), stack.copy());
		return stack;
	}

	public void key(KeyMapping key, boolean down) {
		key.setDown(down);
	}

	/** Presses the use key for one tick and lets it go: a use, or the start of a held use. */
	public void pressUse() {
		client.options.keyUse.setDown(true);
		tick(1);
	}

	public void releaseUse() {
		client.options.keyUse.setDown(false);
		tick(1);
	}

	/** Looks at the middle of a block face and presses use. */
	public void useOn(BlockPos pos, Direction face) {
		lookAt(Vec3.atCenterOf(pos).add(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5));
		pressUse();
		releaseUse();
	}

	public void crouch(boolean crouching) {
		client.options.keyShift.setDown(crouching);
	}

	public void walkForward(boolean walking) {
		client.options.keyUp.setDown(walking);
	}

	/** Clicks the button of the open screen whose label reads so. */
	public void clickButton(String label) {
		for (Button button : client.screen.buttons())
			if (button.getMessage().getString().equals(label)) {
				button.onPress();
				return;
			}
		throw new IllegalArgumentException("No button '" + label + "' on " + client.screen);
	}

	/** Runs a command line as the player. */
	public int command(String line) {
		return server.runCommand(line, new net.minecraft.commands.CommandSourceStack(server, player()));
	}

	/** The player dies (damage that bypasses invulnerability) and respawns as the game would. */
	public ServerPlayer dieAndRespawn() {
		player().hurtServer(level(), level().damageSources().genericKill(), Float.MAX_VALUE);
		ServerPlayer respawned = server.getPlayerList().respawn(player(), false);
		tick(1);
		return respawned;
	}

	/** Saves the world and opens it again, as after a restart. */
	public Game saveAndReload() {
		return new Game(server.save());
	}

	/** Draws one client frame and returns what was drawn. */
	public Frame frame(float partialTick) {
		return client.gameRenderer.render(DeltaTracker.of(partialTick));
	}
}
