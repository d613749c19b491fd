// Stand-in for Minecraft's BlockBehaviour: a block's properties and the behaviour hooks blocks override.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public Properties properties() {
		return properties;
	}

	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Shapes.block();
	}

	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return properties.hasCollision ? getShape(state, level, pos, context) : Shapes.empty();
	}

	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		return true;
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	protected FluidState getFluidState(BlockState state) {
		return Fluids.EMPTY.defaultFluidState();
	}

	public interface StatePredicate {
		boolean test(BlockState state, BlockGetter level, BlockPos pos);
	}

	public static class Properties {
		private float destroyTime;
		private boolean hasCollision = true;
		private boolean canOcclude = true;
		private boolean replaceable;

		public static Properties of() {
			return new Properties();
		}

		/**
		 * The id is dropped here; Minecraft's Properties keeps it, and building a block whose id
		 * was never set fails there.
		 */
		public Properties setId(ResourceKey<Block> id) {
			return this;
		}


		/**
		 * The sound type is ignored here, as are the settings made by instrument, dynamicShape,
		 * isSuffocating and isViewBlocking below; Minecraft's Properties keeps each of them.
		 */
		public Properties sound(SoundType soundType) {
			return this;
		}

		/**
		 * The explosion resistance is ignored here, while Minecraft stores it next to the destroy
		 * time.
		 */
		public Properties strength(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			return this;
		}

		public Properties strength(float strength) {
			return strength(strength, strength);
		}

		public Properties instrument(NoteBlockInstrument instrument) {
			return this;
		}

		public Properties dynamicShape() {
			return this;
		}

		public Properties isSuffocating(StatePredicate predicate) {
			return this;
		}

		public Properties isViewBlocking(StatePredicate predicate) {
			return this;
		}

		public Properties noOcclusion() {
			canOcclude = false;
			return this;
		}

		public Properties noCollision() {
			hasCollision = false;
			canOcclude = false;
			return this;
		}

		public Properties replaceable() {
			replaceable = true;
			return this;
		}

		public float destroyTime() {
			return destroyTime;
		}

		public boolean canOcclude() {
			return canOcclude;
		}

		public boolean isReplaceable() {
			return replaceable;
		}
	}
}
