// Stand-in for Minecraft's BlockState: a block with its property values; answers for the block's behaviour.
package net.minecraft.world.level.block.state;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BlockState extends StateHolder<Block, BlockState> {
	/** Saved as {"Name": block id, "Properties": {name: value}}. */
	public static final Codec<BlockState> CODEC = new Codec<>() {
		@Override
		public JsonElement encode(BlockState state) {
			JsonObject json = new JsonObject();
			json.addProperty("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
			JsonObject properties = new JsonObject();
			state.getValues().forEach((property, value) -> properties.addProperty(property.getName(), name(property, value)));
			json.add("Properties", properties);
			return json;
		}

		@Override
		public BlockState decode(JsonElement json) {
			if (!json.isJsonObject() || !json.getAsJsonObject().has("Name"))
				throw new IllegalArgumentException("Not a block state: " + json);
			JsonObject object = json.getAsJsonObject();
			Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(object.get("Name").getAsString()));
			if (block == null)
				throw new IllegalArgumentException("Unknown block " + object.get("Name"));
			BlockState state = block.defaultBlockState();
			JsonObject properties = object.has("Properties") ? object.getAsJsonObject("Properties") : new JsonObject();
			for (Property<?> property : block.getStateDefinition().getProperties())
				if (properties.has(property.getName()))
					state = with(state, property, properties.get(property.getName()).getAsString());
			return state;
		}
	};

	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
		super(owner, values);
	}

	private static <T extends Comparable<T>> String name(Property<T> property, Comparable<?> value) {
		return property.getName((T) value);
	}

	private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
		return state.setValue(property, property.getValue(value));
	}

	public Block getBlock() {
		return owner;
	}

	public boolean is(Block block) {
		return owner == block;
	}

	public boolean isAir() {
		return owner == Blocks.AIR;
	}

	/**
	 * Always false in this stub, unlike Minecraft, where a state has a block entity when its block
	 * makes one.
	 */
	public boolean hasBlockEntity() {
		return false;
	}

	public FluidState getFluidState() {
		return owner.getFluidState(this);
	}

	public boolean canOcclude() {
		return owner.properties().canOcclude();
	}

	public VoxelShape getOcclusionShape() {
		// The block's shape is given even for a block made with noOcclusion, such as glass, and
		// the level passed is null; in Minecraft a state that cannot occlude has an empty
		// occlusion shape.
		return owner.getShape(this, null, BlockPos.ZERO, CollisionContext.empty());
	}

	public float getDestroySpeed(BlockGetter level, BlockPos pos) {
		return owner.properties().destroyTime();
	}

	public boolean canBeReplaced() {
		return owner.properties().isReplaceable();
	}

	public VoxelShape getShape(BlockGetter level, BlockPos pos) {
		return owner.getShape(this, level, pos, CollisionContext.empty());
	}

	public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) {
		return owner.getShape(this, level, pos, context);
	}

	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
		return owner.getCollisionShape(this, level, pos, CollisionContext.empty());
	}

	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) {
		return owner.getCollisionShape(this, level, pos, context);
	}

	public boolean canSurvive(LevelReader level, BlockPos pos) {
		return owner.canSurvive(this, level, pos);
	}

	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
		return owner.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
	}

	@Override
	public String toString() {
		return BuiltInRegistries.BLOCK.getKey(owner) + (getValues().isEmpty() ? "" : getValues().toString());
	}
}
