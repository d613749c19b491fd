/*
 * Runs only on the client and links each of the 24 entity types from InkCraftModEntities to a
 * renderer factory in Fabric's EntityRendererRegistry. Reading the first InkCraftModEntities field
 * loads that class if it is not loaded yet, and loading it registers all the types. clientLoad()
 * therefore needs no setup order with the common load() for the fields to be non-null. Every type
 * registered there has exactly one line here, including the MISC ink shots, which have no
 * attributes but still need a renderer to be drawn.
 */
package net.mcreator.inkcraft.init;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.mcreator.inkcraft.client.renderer.BlueInkRenderer;
import net.mcreator.inkcraft.client.renderer.BlueSquidRenderer;
import net.mcreator.inkcraft.client.renderer.BlueinklingRenderer;
import net.mcreator.inkcraft.client.renderer.CyanInkRenderer;
import net.mcreator.inkcraft.client.renderer.CyanSquidRenderer;
import net.mcreator.inkcraft.client.renderer.CyaninklingRenderer;
import net.mcreator.inkcraft.client.renderer.GreenInkRenderer;
import net.mcreator.inkcraft.client.renderer.GreenSquidRenderer;
import net.mcreator.inkcraft.client.renderer.GreeninklingRenderer;
import net.mcreator.inkcraft.client.renderer.InklingRenderer;
import net.mcreator.inkcraft.client.renderer.OrangeSquidRenderer;
import net.mcreator.inkcraft.client.renderer.OrangeinkRenderer;
import net.mcreator.inkcraft.client.renderer.PinkInkRenderer;
import net.mcreator.inkcraft.client.renderer.PinkSquidRenderer;
import net.mcreator.inkcraft.client.renderer.PinkinklingRenderer;
import net.mcreator.inkcraft.client.renderer.PurpleInkRenderer;
import net.mcreator.inkcraft.client.renderer.PurpleSquidRenderer;
import net.mcreator.inkcraft.client.renderer.PurpleinklingRenderer;
import net.mcreator.inkcraft.client.renderer.RedInkRenderer;
import net.mcreator.inkcraft.client.renderer.RedSquidRenderer;
import net.mcreator.inkcraft.client.renderer.RedinklingRenderer;
import net.mcreator.inkcraft.client.renderer.YellowInkRenderer;
import net.mcreator.inkcraft.client.renderer.YellowSquidRenderer;
import net.mcreator.inkcraft.client.renderer.YellowinklingRenderer;

/**
 * Marked client-only, so the class is meant to be reached only from client setup code; a dedicated
 * server has no rendering classes for it to use.
 */
@Environment(EnvType.CLIENT)
public class InkCraftModEntityRenderers {
	/**
	 * Each constructor reference is stored as a factory and is not called here. The registry
	 * creates the renderer later from a rendering context, so the order of these lines has no
	 * effect.
	 */
	public static void clientLoad() {
		EntityRendererRegistry.register(InkCraftModEntities.INKLING, InklingRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.PINKINKLING, PinkinklingRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.ORANGEINK, OrangeinkRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.PINK_INK, PinkInkRenderer::new);
		// The ink, inkling and squid entries for each colour sit together. A new entity type in
		// InkCraftModEntities needs a matching line here, or the client has no renderer mapped for
		// it.
		EntityRendererRegistry.register(InkCraftModEntities.ORANGE_SQUID, OrangeSquidRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.PINK_SQUID, PinkSquidRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.BLUE_INK, BlueInkRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.BLUEINKLING, BlueinklingRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.BLUE_SQUID, BlueSquidRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.YELLOW_INK, YellowInkRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.YELLOWINKLING, YellowinklingRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.YELLOW_SQUID, YellowSquidRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.GREEN_INK, GreenInkRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.GREENINKLING, GreeninklingRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.GREEN_SQUID, GreenSquidRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.PURPLE_INK, PurpleInkRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.PURPLEINKLING, PurpleinklingRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.PURPLE_SQUID, PurpleSquidRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.CYAN_INK, CyanInkRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.CYANINKLING, CyaninklingRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.CYAN_SQUID, CyanSquidRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.RED_INK, RedInkRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.REDINKLING, RedinklingRenderer::new);
		EntityRendererRegistry.register(InkCraftModEntities.RED_SQUID, RedSquidRenderer::new);
	}
}
