/*
 * Soft ink as a flowing fluid. The abstract base holds all the behaviour the two forms share, and
 * the nested Source and Flowing differ only in amount and source flag. getSource, getFlowing and
 * createLegacyBlock hand back the objects held in InkCraftModFluids and InkCraftModBlocks, reading
 * those fields on every call. clientLoad, on the client only, gives both forms their still and
 * flowing textures.
 */
package net.mcreator.inkcraft.fluid;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.init.InkCraftModFluids;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class SoftinkFluid extends FlowingFluid {
	/**
	 * Private, so only the nested Source and Flowing classes can extend it.
	 */
	private SoftinkFluid() {
	}

	public static void load() {
		// The source, the flowing form (InkCraftModFluids) and the liquid block (InkCraftModBlocks) are all soft ink needs on the server.
	}

	@Environment(EnvType.CLIENT)
	public static void clientLoad() {
		// One render handler, built from the two texture ids, is registered for both the source
		// and the flowing fluid.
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

	// Soft ink has no bucket; it flows like water (no new sources, washed-away blocks are lost).
	@Override
	public Item getBucket() {
		return Items.AIR;
	}

	@Override
	protected boolean canConvertToSource(ServerLevel level) {
		// Two neighbouring sources never create a new one, so soft ink only spreads out from
		// sources that already exist.
		return false;
	}

	@Override
	protected void beforeDestroyingBlock(LevelAccessor level, BlockPos pos, BlockState state) {
	}

	@Override
	protected int getSlopeFindDistance(LevelReader level) {
		// Example: a source reports 8, and each sideways step drops 1, so on flat ground the ink
		// reaches 7 blocks out. The search for a downhill edge looks at most 4 blocks away.
		return 4;
	}

	@Override
	protected int getDropOff(LevelReader level) {
		return 1;
	}

	@Override
	public int getTickDelay(LevelReader level) {
		// The fluid spreads one step every 5 ticks.
		return 5;
	}

	@Override
	protected boolean canBeReplacedWith(FluidState state, BlockGetter level, BlockPos pos, Fluid fluid, Direction direction) {
		// Only another fluid arriving from above can replace soft ink. Sideways flow never does,
		// and soft ink never replaces itself.
		return direction == Direction.DOWN && fluid != getSource() && fluid != getFlowing();
	}

	@Override
	protected float getExplosionResistance() {
		// A high resistance, so explosions do not clear the fluid easily.
		return 100f;
	}

	@Override
	protected BlockState createLegacyBlock(FluidState state) {
		// getLegacyLevel turns the fluid state into the LEVEL value that the liquid block stores.
		return InkCraftModBlocks.SOFTINK.defaultBlockState().setValue(LiquidBlock.LEVEL, getLegacyLevel(state));
	}

	public static class Source extends SoftinkFluid {
		@Override
		public int getAmount(FluidState state) {
			// A source is always full, at amount 8.
			return 8;
		}

		@Override
		public boolean isSource(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends SoftinkFluid {
		@Override
		protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
			super.createFluidStateDefinition(builder);
			// Only the flowing form carries LEVEL, and getAmount reads its amount straight from
			// that property.
			builder.add(LEVEL);
		}

		@Override
		public int getAmount(FluidState state) {
			return state.getValue(LEVEL);
		}

		@Override
		public boolean isSource(FluidState state) {
			return false;
		}
	}
}
