// Stand-in for Minecraft's FluidState: the fluid a block holds (empty for most blocks).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
	private final Fluid type;

	FluidState(Fluid type) {
		this.type = type;
	}

	public Fluid getType() {
		return type;
	}

	public boolean isEmpty() {
		return type == Fluids.EMPTY;
	}

	public boolean isSource() {
		return type instanceof FlowingFluid flowing && flowing.isSource(this);
	}

	public BlockState createLegacyBlock() {
		return ((FlowingFluid) type).createLegacyBlock(this);
	}
}
