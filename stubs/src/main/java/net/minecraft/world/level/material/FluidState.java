// Stand-in for Minecraft's FluidState: the fluid a block holds (empty for most blocks), with its property values.
package net.minecraft.world.level.material;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;

public final class FluidState extends StateHolder<Fluid, FluidState> {
	FluidState(Fluid type, Map<Property<?>, Comparable<?>> values) {
		super(type, values);
	}

	public Fluid getType() {
		return owner;
	}

	public boolean isEmpty() {
		return owner == Fluids.EMPTY;
	}

	public boolean isSource() {
		return owner instanceof FlowingFluid flowing && flowing.isSource(this);
	}

	public int getAmount() {
		return owner instanceof FlowingFluid flowing ? flowing.getAmount(this) : 0;
	}

	/**
	 * Works only when the owner is a FlowingFluid; Minecraft's empty fluid gives air here.
	 */
	public BlockState createLegacyBlock() {
		return ((FlowingFluid) owner).createLegacyBlock(this);
	}
}
