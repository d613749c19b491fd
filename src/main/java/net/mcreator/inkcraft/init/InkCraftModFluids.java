/*
 * Registers the soft ink fluid in two forms, a source and a flowing variant, and then runs the
 * fluid class's own setup. Both fields are assigned before SoftinkFluid.load() is called.
 */
package net.mcreator.inkcraft.init;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.inkcraft.fluid.SoftinkFluid;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;

public class InkCraftModFluids {
	public static FlowingFluid SOFTINK;
	public static FlowingFluid FLOWING_SOFTINK;

	public static void load() {
		SOFTINK = register("softink", SoftinkFluid.Source::new);
		FLOWING_SOFTINK = register("flowing_softink", SoftinkFluid.Flowing::new);
		SoftinkFluid.load();
	}

	@Environment(EnvType.CLIENT)
	public static void clientLoad() {
		SoftinkFluid.clientLoad();
	}

	/**
	 * Calls element.get() once, so each form is built exactly one time and that single instance is
	 * stored under ink_craft:<name>.
	 */
	private static <F extends Fluid> F register(String registryname, Supplier<F> element) {
		return Registry.register(BuiltInRegistries.FLUID, Identifier.fromNamespaceAndPath("ink_craft", registryname), element.get());
	}
}
