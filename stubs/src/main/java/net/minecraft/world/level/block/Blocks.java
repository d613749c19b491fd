// Stand-in for Minecraft's Blocks: block registration and the vanilla blocks the mod and its tests name.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class Blocks {
	public static final Block AIR = vanilla("air", AirBlock::new, BlockBehaviour.Properties.of().noCollision().replaceable());
	public static final Block STONE = vanilla("stone", Block::new, BlockBehaviour.Properties.of().strength(1.5F, 6F));
	public static final Block BEDROCK = vanilla("bedrock", Block::new, BlockBehaviour.Properties.of().strength(-1F, 3600000F));
	public static final Block GLASS = vanilla("glass", Block::new, BlockBehaviour.Properties.of().strength(0.3F).noOcclusion());
	public static final Block CRAFTING_TABLE = vanilla("crafting_table", CraftingTableBlock::new, BlockBehaviour.Properties.of().strength(2.5F));
	public static final Block FLETCHING_TABLE = vanilla("fletching_table", Block::new, BlockBehaviour.Properties.of().strength(2.5F));
	/**
	 * The note block, TNT and both pistons are plain Blocks here, so each has a single state with
	 * no properties, unlike Minecraft, where their own classes add properties such as the note
	 * block's instrument and note or the piston's facing and extended.
	 */
	public static final Block NOTE_BLOCK = vanilla("note_block", Block::new, BlockBehaviour.Properties.of().strength(0.8F));
	public static final Block RESPAWN_ANCHOR = vanilla("respawn_anchor", RespawnAnchorBlock::new, BlockBehaviour.Properties.of().strength(50F, 1200F));
	public static final Block TNT = vanilla("tnt", Block::new, BlockBehaviour.Properties.of());
	public static final Block PISTON = vanilla("piston", Block::new, BlockBehaviour.Properties.of().strength(1.5F));
	public static final Block STICKY_PISTON = vanilla("sticky_piston", Block::new, BlockBehaviour.Properties.of().strength(1.5F));

	private Blocks() {
	}

	public static <B extends Block> B register(ResourceKey<Block> key, Function<BlockBehaviour.Properties, B> factory, BlockBehaviour.Properties properties) {
		return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
	}

	private static Block vanilla(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
		return register(ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name)), factory, properties);
	}

	private static final class AirBlock extends Block {
		private AirBlock(BlockBehaviour.Properties properties) {
			super(properties);
		}

		@Override
		protected VoxelShape getShape(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos, CollisionContext context) {
			return Shapes.empty();
		}
	}
}
