// Stand-in for Minecraft's FlowingFluid: a fluid with a source and a flowing form and a liquid block.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public abstract class FlowingFluid extends Fluid {
	public abstract Fluid getFlowing();

	public abstract Fluid getSource();

	public abstract boolean isSource(FluidState state);

	protected abstract BlockState createLegacyBlock(FluidState state);
}
