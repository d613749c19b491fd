/*
 * Draws a full-screen coloured ink splatter on the HUD, driven by two kinds of server message: a
 * one-off hit that stays fully opaque and then fades, and an ongoing contact state that fades in
 * while active and fades out once cleared. The network receivers pass each payload to the client
 * thread, which updates the static fields below. The render callback reads those fields every
 * frame and shows whichever layer is more opaque. Nothing appears until init has run, and its flag
 * makes repeated calls harmless.
 */
package net.mcreator.inkcraft.client.gui;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.mcreator.inkcraft.transformation.EnemyInkContactPayload;
import net.mcreator.inkcraft.transformation.InkHitOverlayPayload;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

public final class InkHitOverlay {
	private static final Identifier ELEMENT_ID = Identifier.parse("ink_craft:ink_hit_splatter");
	private static final long HIT_FULL_MILLIS = 850L;
	private static final long HIT_FADE_OUT_MILLIS = 400L;
	/**
	 * A hit stays opaque for 850 ms and then fades over 400 ms, so it lasts 1250 ms in total.
	 */
	private static final long HIT_TOTAL_MILLIS = HIT_FULL_MILLIS + HIT_FADE_OUT_MILLIS;
	private static final long CONTACT_FADE_IN_MILLIS = 1000L;
	private static final long CONTACT_FADE_OUT_MILLIS = 650L;

	private static InklingColor hitColor;
	private static long hitShownAtMillis;

	private static InklingColor contactColor;
	private static boolean contactActive;
	/**
	 * Contact fades start from a saved alpha and time, so a change of direction continues from the
	 * current opacity instead of jumping.
	 */
	private static long contactTransitionAtMillis;
	private static int contactTransitionAlpha;
	private static boolean initialized;

	private InkHitOverlay() {
	}

	public static synchronized void init() {
		if (initialized)
			return;
		initialized = true;

		ClientPlayNetworking.registerGlobalReceiver(InkHitOverlayPayload.TYPE,
				(payload, context) -> context.client().execute(() -> InklingColor.fromId(payload.color()).ifPresent(InkHitOverlay::showHit)));
		ClientPlayNetworking.registerGlobalReceiver(EnemyInkContactPayload.TYPE,
				(payload, context) -> context.client().execute(() -> updateContact(payload.color())));

		HudElementRegistry.attachElementAfter(VanillaHudElements.MISC_OVERLAYS, ELEMENT_ID, InkHitOverlay::render);
	}

	private static void showHit(InklingColor color) {
		hitColor = color;
		hitShownAtMillis = System.currentTimeMillis();
	}

	private static void updateContact(String colorId) {
		long now = System.currentTimeMillis();
		// The current alpha is read before any state changes, so a fade-out starts from the
		// opacity shown right now.
		int currentAlpha = contactAlpha(now);
		if ("clear".equals(colorId)) {
			contactActive = false;
			contactTransitionAlpha = currentAlpha;
			contactTransitionAtMillis = now;
			return;
		}

		InklingColor color = InklingColor.fromId(colorId).orElse(null);
		if (color == null)
			return;

		// A new colour restarts its fade-in from zero, while the same colour fades in further from
		// wherever it is.
		if (contactColor != color)
			currentAlpha = 0;
		contactColor = color;
		contactActive = true;
		contactTransitionAlpha = currentAlpha;
		contactTransitionAtMillis = now;
	}

	private static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
		long now = System.currentTimeMillis();
		int hitAlpha = hitAlpha(now);
		int contactAlpha = contactAlpha(now);
		// On a tie the contact colour wins.
		InklingColor color = contactAlpha >= hitAlpha ? contactColor : hitColor;
		int alpha = Math.max(hitAlpha, contactAlpha);
		if (color == null || alpha <= 0)
			return;

		Identifier texture = Identifier.parse("ink_craft:textures/screens/splat_" + color.id() + ".png");
		// Alpha goes in the top byte and RGB stays white, so the texture keeps its own colours;
		// alpha 128 gives 0x80FFFFFF.
		int tint = alpha << 24 | 0x00FFFFFF;
		// The 24x16 texture is stretched over the whole GUI area.
		graphics.blit(RenderPipelines.GUI_TEXTURED, texture, 0, 0, 0.0F, 0.0F, graphics.guiWidth(), graphics.guiHeight(), 24, 16, 24, 16, tint);
	}

	private static int hitAlpha(long now) {
		if (hitColor == null)
			return 0;
		long age = now - hitShownAtMillis;
		// A negative age or an expired hit clears hitColor, so later calls return 0 at once.
		if (age < 0L || age >= HIT_TOTAL_MILLIS) {
			hitColor = null;
			return 0;
		}
		if (age <= HIT_FULL_MILLIS)
			return 255;
		// Linear fade; at age 1050 ms, 200 * 255 / 400 = 127, so alpha is 128.
		return Math.max(0, 255 - (int) ((age - HIT_FULL_MILLIS) * 255L / HIT_FADE_OUT_MILLIS));
	}

	private static int contactAlpha(long now) {
		if (contactColor == null)
			return 0;
		long age = Math.max(0L, now - contactTransitionAtMillis);
		if (contactActive) {
			int remaining = 255 - contactTransitionAlpha;
			// The fade-in covers only the remaining gap to 255 over 1000 ms; from alpha 55, after
			// 500 ms it is 55 + 200 * 500 / 1000 = 155.
			return Math.min(255, contactTransitionAlpha + (int) (age * remaining / CONTACT_FADE_IN_MILLIS));
		}

		// The fade-out takes 650 ms whatever the start alpha is; from 200, after 325 ms it is 100,
		// and reaching 0 clears contactColor.
		int alpha = Math.max(0, contactTransitionAlpha - (int) (age * contactTransitionAlpha / CONTACT_FADE_OUT_MILLIS));
		if (alpha == 0)
			contactColor = null;
		return alpha;
	}
}
