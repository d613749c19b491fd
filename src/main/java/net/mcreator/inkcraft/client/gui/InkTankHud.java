/*
 * Draws a small vertical ink gauge for the local player while they have an inkling colour, filled
 * from the bottom in proportion to their tank amount. In first person it sits to the right of the
 * hotbar. In other camera modes it follows a point near the player's shoulder, projected onto the
 * screen. The coloured fill is drawn first and the frame is drawn over it.
 */
package net.mcreator.inkcraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.mcreator.inkcraft.inktank.InkTank;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.client.CameraType;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public final class InkTankHud {
	private static final Identifier ELEMENT_ID = Identifier.parse("ink_craft:ink_tank");
	private static final Identifier FRAME = Identifier.parse("ink_craft:textures/screens/inkbar_no_color.png");
	private static final int WIDTH = 8;
	private static final int HEIGHT = 16;
	/**
	 * A one-pixel border at the top and bottom leaves 14 rows for ink.
	 */
	private static final int INNER_HEIGHT = HEIGHT - 2;
	private static boolean initialized;

	private InkTankHud() {
	}

	public static synchronized void init() {
		if (initialized)
			return;
		initialized = true;
		HudElementRegistry.attachElementAfter(VanillaHudElements.HOTBAR, ELEMENT_ID, InkTankHud::render);
	}

	private static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.player == null)
			return;
		InklingColor color = InklingTransformation.getColor(minecraft.player).orElse(null);
		if (color == null)
			return;

		CameraType cameraType = minecraft.options.getCameraType();
		int x;
		int y;
		if (cameraType.isFirstPerson()) {
			// Places the gauge 96 pixels right of the screen centre, beside the hotbar.
			x = graphics.guiWidth() / 2 + 96;
			y = graphics.guiHeight() - 20;
		} else {
			// The partial tick keeps the gauge moving smoothly between game ticks.
			int[] shoulder = shoulderPosition(graphics, minecraft, deltaTracker.getGameTimeDeltaPartialTick(false));
			x = shoulder[0];
			y = shoulder[1];
		}

		int amount = InkTank.amount(minecraft.player);
		// Round up so that any ink left shows at least one pixel
		int filledHeight = amount <= 0 ? 0 : Math.max(1, (amount * INNER_HEIGHT + InkTank.MAX_INK - 1) / InkTank.MAX_INK);
		if (filledHeight > 0) {
			// The fill is bottom-aligned above the bottom border; a filledHeight of 5 gives
			// sourceY 10, covering rows 10 to 14.
			int sourceY = INNER_HEIGHT + 1 - filledHeight;
			Identifier fill = Identifier.parse("ink_craft:textures/screens/inkbar_" + color.id() + ".png");
			// Copies the same rows from the fill texture, read as an 8x16 image, so the colour
			// lines up with the frame.
			graphics.blit(RenderPipelines.GUI_TEXTURED, fill, x, y + sourceY, 0, sourceY, WIDTH, filledHeight, WIDTH, filledHeight, WIDTH, HEIGHT);
		}
		// The frame goes on last so its border sits over the fill.
		graphics.blit(RenderPipelines.GUI_TEXTURED, FRAME, x, y, 0, 0, WIDTH, HEIGHT, WIDTH, HEIGHT);
	}

	private static int[] shoulderPosition(GuiGraphicsExtractor graphics, Minecraft minecraft, float partialTick) {
		float bodyYaw = minecraft.player.getPreciseBodyRotation(partialTick);
		double yawRadians = bodyYaw * Mth.DEG_TO_RAD;
		double shoulderOffset = 0.62D;
		Vec3 playerPosition = minecraft.player.getPosition(partialTick);
		// The point is 0.62 blocks out from the body along the direction given by the body yaw, at
		// 78% of the bounding box height.
		Vec3 shoulder = playerPosition.add(-Math.cos(yawRadians) * shoulderOffset, minecraft.player.getBbHeight() * 0.78D, -Math.sin(yawRadians) * shoulderOffset);
		Vec3 projected = minecraft.gameRenderer.projectPointToScreen(shoulder);
		// If the point is not finite, or its depth is outside -1..1, a fixed spot near the
		// crosshair is used instead.
		if (!Double.isFinite(projected.x) || !Double.isFinite(projected.y) || projected.z < -1.0D || projected.z > 1.0D)
			return new int[] {graphics.guiWidth() / 2 + 18, graphics.guiHeight() / 2 - 14};

		// Normalised x in -1..1 maps to GUI pixels, and y is flipped because screen y grows
		// downward; x = 0 centres the gauge horizontally.
		int x = (int) Math.round((projected.x * 0.5D + 0.5D) * graphics.guiWidth()) - WIDTH / 2;
		int y = (int) Math.round((0.5D - projected.y * 0.5D) * graphics.guiHeight()) - HEIGHT / 2;
		// The clamp keeps the whole gauge at least 2 pixels inside the screen.
		return new int[] {Math.clamp(x, 2, graphics.guiWidth() - WIDTH - 2), Math.clamp(y, 2, graphics.guiHeight() - HEIGHT - 2)};
	}
}
