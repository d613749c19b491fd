// Stand-in for Minecraft's Minecraft (the client): the client's level, player, options, screen, particles and renderer; its tick reads the keys and sends them to the integrated server.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Minecraft {
	public static final int GUI_WIDTH = 427;
	public static final int GUI_HEIGHT = 240;
	private static Minecraft instance;
	public final Options options = new Options();
	public final Font font = new Font();
	public final ParticleEngine particleEngine = new ParticleEngine();
	public final GameRenderer gameRenderer = new GameRenderer(this);
	public ClientLevel level;
	public LocalPlayer player;
	public MultiPlayerGameMode gameMode;
	public Screen screen;
	private MinecraftServer server;

	public Minecraft() {
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	/** Opens the world of the integrated server as the given player. */
	public void join(MinecraftServer server, ServerPlayer serverPlayer) {
		this.server = server;
		this.level = new ClientLevel(server.overworld());
		this.gameMode = new MultiPlayerGameMode();
		particleEngine.clear();
		pair(serverPlayer);
	}

	private void pair(ServerPlayer serverPlayer) {
		if (serverPlayer.connection == null)
			serverPlayer.connection = new ServerGamePacketListenerImpl(ClientPlayNetworking::receive);
		player = new LocalPlayer(this, level, serverPlayer);
	}

	public void setScreen(Screen screen) {
		if (this.screen != null)
			this.screen.removed();
		this.screen = screen;
		if (screen != null)
			screen.init(this, GUI_WIDTH, GUI_HEIGHT);
	}

	/** Runs a task on the client thread; the stand-in has one thread, so at once. */
	public void execute(Runnable task) {
		task.run();
	}

	/** One client tick: follow a respawned player, read the keys and send them, act on key presses, tick the player and particles. */
	public void tick() {
		if (server != null && player != null) {
			ServerPlayer current = server.getPlayerList().getPlayer(player.getUUID());
			if (current != null && current != player.serverPlayer())
				pair(current);
		}
		if (player != null) {
			player.input.tick();
			player.serverPlayer().setLastClientInput(player.input.keyPresses, player.input.getMoveVector().x, player.input.getMoveVector().y);
			if (screen == null)
				handleKeybinds();
			player.tick();
		}
		particleEngine.tick();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	/** The drop key drops an item; the use key starts using what is looked at or held, and letting it go releases the use. */
	private void handleKeybinds() {
		while (options.keyDrop.consumeClick())
			player.drop(false);
		if (player.isUsingItem()) {
			if (!options.keyUse.isDown())
				gameMode.releaseUsingItem(player);
			while (options.keyUse.consumeClick()) {
			}
		} else {
			while (options.keyUse.consumeClick())
				startUseItem();
		}
	}

	private void startUseItem() {
		Vec3 eye = player.getEyePosition();
		BlockHitResult hit = level.clip(new ClipContext(eye, eye.add(player.getViewVector(1F).scale(4.5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		for (InteractionHand hand : InteractionHand.values()) {
			if (hit.getType() == HitResult.Type.BLOCK ? gameMode.useItemOn(player, hand, hit).consumesAction() : gameMode.useItem(player, hand).consumesAction())
				return;
		}
	}
}
