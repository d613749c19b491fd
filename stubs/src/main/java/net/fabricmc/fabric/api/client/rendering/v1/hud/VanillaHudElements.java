// Stand-in for Fabric's VanillaHudElements: the ids of the game's own HUD elements.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

public final class VanillaHudElements {
	public static final Identifier MISC_OVERLAYS = Identifier.withDefaultNamespace("misc_overlays");
	public static final Identifier CROSSHAIR = Identifier.withDefaultNamespace("crosshair");
	public static final Identifier HOTBAR = Identifier.withDefaultNamespace("hotbar");

	private VanillaHudElements() {
	}
}
