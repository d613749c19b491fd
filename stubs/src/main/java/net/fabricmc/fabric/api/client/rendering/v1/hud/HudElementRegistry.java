// Stand-in for Fabric's HudElementRegistry: the HUD's elements in drawing order, the mod's attached after the game's.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
	private static final List<Identifier> VANILLA = List.of(VanillaHudElements.MISC_OVERLAYS, VanillaHudElements.CROSSHAIR, VanillaHudElements.HOTBAR);
	private static final Map<Identifier, Map<Identifier, HudElement>> ATTACHED = new LinkedHashMap<>();

	private HudElementRegistry() {
	}

	/** Draws the element just after the game's element (and after those attached to it before). */
	public static void attachElementAfter(Identifier vanillaElement, Identifier id, HudElement element) {
		if (!VANILLA.contains(vanillaElement))
			throw new IllegalArgumentException("Not a vanilla HUD element: " + vanillaElement);
		for (Map<Identifier, HudElement> elements : ATTACHED.values())
			if (elements.containsKey(id))
				throw new IllegalArgumentException("HUD element already registered: " + id);
		ATTACHED.computeIfAbsent(vanillaElement, key -> new LinkedHashMap<>()).put(id, element);
	}

	/** Every element in drawing order; the game's own are given by the caller. */
	public static List<HudElement> inOrder(Function<Identifier, HudElement> vanillaElements) {
		List<HudElement> order = new ArrayList<>();
		for (Identifier vanilla : VANILLA) {
			order.add(vanillaElements.apply(vanilla));
			order.addAll(ATTACHED.getOrDefault(vanilla, Map.of()).values());
		}
		return order;
	}
}
