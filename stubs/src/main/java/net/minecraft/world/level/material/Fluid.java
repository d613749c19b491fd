// Stand-in for Minecraft's Fluid: a registered fluid type and its states.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Concrete here, unlike Minecraft's Fluid, which is abstract.
 */
public class Fluid {
	private final FluidState defaultState;

	public Fluid() {
		StateDefinition.Builder<Fluid, FluidState> builder = new StateDefinition.Builder<>(this);
		createFluidStateDefinition(builder);
		defaultState = builder.create(FluidState::new).any();
	}

	protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
	}

	public FluidState defaultFluidState() {
		return defaultState;
	}
}
