package net.mcreator.inkcraft.fluid;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.init.InkCraftModFluids;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class SoftinkFluid extends FlowingFluid {
	private SoftinkFluid() {
	}

	public static void load() {
		// The source, the flowing form (InkCraftModFluids) and the liquid block (InkCraftModBlocks) are all soft ink needs on the server.
	}

	@Environment(EnvType.CLIENT)
	public static void clientLoad() {
		FluidRenderHandlerRegistry.INSTANCE.register(InkCraftModFluids.SOFTINK, InkCraftModFluids.FLOWING_SOFTINK,
				new SimpleFluidRenderHandler(Identifier.parse("ink_craft:block/softink_still"), Identifier.parse("ink_craft:block/softink_flowing")));
	}

	@Override
	public Fluid getFlowing() {
		return InkCraftModFluids.FLOWING_SOFTINK;
	}

	@Override
	public Fluid getSource() {
		return InkCraftModFluids.SOFTINK;
	}

	@Override
	protected BlockState createLegacyBlock(FluidState state) {
		return InkCraftModBlocks.SOFTINK.defaultBlockState().setValue(LiquidBlock.LEVEL, isSource(state) ? 0 : 1);
	}

	public static class Source extends SoftinkFluid {
		@Override
		public boolean isSource(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends SoftinkFluid {
		@Override
		public boolean isSource(FluidState state) {
			return false;
		}
	}
}
