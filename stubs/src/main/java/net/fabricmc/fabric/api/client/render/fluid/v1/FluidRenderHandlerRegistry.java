// Stand-in for Fabric's FluidRenderHandlerRegistry: the render handler of each fluid, by fluid.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.material.Fluid;

public final class FluidRenderHandlerRegistry {
	public static final FluidRenderHandlerRegistry INSTANCE = new FluidRenderHandlerRegistry();
	/**
	 * Handlers are stored but never read back, since this stub has no get, unlike Fabric's
	 * registry.
	 */
	private final Map<Fluid, SimpleFluidRenderHandler> handlers = new HashMap<>();

	private FluidRenderHandlerRegistry() {
	}

	public void register(Fluid still, Fluid flowing, SimpleFluidRenderHandler handler) {
		handlers.put(still, handler);
		handlers.put(flowing, handler);
	}
}
