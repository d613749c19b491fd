/*
 * Registers the mod's blocks in the ink_craft namespace and keeps each registered instance in a
 * public static field for other code to read. load() fills every field by passing a registry name
 * and a constructor reference to register(), which builds the registry key and hands creation and
 * storage to the vanilla block registry. The fields stay null until load() has run, so load() must
 * be called once, before any code reads INK_BLOCK or its siblings.
 */
package net.mcreator.inkcraft.init;

import java.util.function.Function;

import net.mcreator.inkcraft.block.BlueInkBlockBlock;
import net.mcreator.inkcraft.block.BlueInkFenceBlock;
import net.mcreator.inkcraft.block.BlueInkPileBlock;
import net.mcreator.inkcraft.block.CyanInkBlockBlock;
import net.mcreator.inkcraft.block.CyanInkFenceBlock;
import net.mcreator.inkcraft.block.CyanInkPileBlock;
import net.mcreator.inkcraft.block.GrateBlock;
import net.mcreator.inkcraft.block.GreenInkBlockBlock;
import net.mcreator.inkcraft.block.GreenInkFenceBlock;
import net.mcreator.inkcraft.block.GreenInkPileBlock;
import net.mcreator.inkcraft.block.InkBlockBlock;
import net.mcreator.inkcraft.block.InkPileBlock;
import net.mcreator.inkcraft.block.InkrespawnerredBlock;
import net.mcreator.inkcraft.block.IronFenceBlock;
import net.mcreator.inkcraft.block.OrangeInkFenceBlock;
import net.mcreator.inkcraft.block.PinkInkBlockBlock;
import net.mcreator.inkcraft.block.PinkInkFenceBlock;
import net.mcreator.inkcraft.block.PinkInkPileBlock;
import net.mcreator.inkcraft.block.PurpleInkBlockBlock;
import net.mcreator.inkcraft.block.PurpleInkFenceBlock;
import net.mcreator.inkcraft.block.PurpleInkPileBlock;
import net.mcreator.inkcraft.block.RedInkBlockBlock;
import net.mcreator.inkcraft.block.RedInkFenceBlock;
import net.mcreator.inkcraft.block.RedInkPileBlock;
import net.mcreator.inkcraft.block.SoftinkBlock;
import net.mcreator.inkcraft.block.VerticalGrateBlock;
import net.mcreator.inkcraft.block.YellowInkBlockBlock;
import net.mcreator.inkcraft.block.YellowInkFenceBlock;
import net.mcreator.inkcraft.block.YellowInkPileBlock;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Holds the registered Block instances; each field is written once by load() and read elsewhere.
 */
public class InkCraftModBlocks {
	/**
	 * Each field below is mutable and has no initializer, so reading it before load() yields null
	 * rather than a registered block.
	 */
	public static Block INK_BLOCK;
	public static Block SOFTINK;
	public static Block INK_PILE;
	public static Block PINK_INK_BLOCK;
	public static Block PINK_INK_PILE;
	public static Block BLUE_INK_BLOCK;
	public static Block BLUE_INK_PILE;
	public static Block YELLOW_INK_BLOCK;
	public static Block YELLOW_INK_PILE;
	public static Block GREEN_INK_BLOCK;
	public static Block GREEN_INK_PILE;
	public static Block PURPLE_INK_BLOCK;
	public static Block PURPLE_INK_PILE;
	public static Block CYAN_INK_BLOCK;
	public static Block CYAN_INK_PILE;
	public static Block IRON_FENCE;
	public static Block ORANGE_INK_FENCE;
	public static Block PINK_INK_FENCE;
	public static Block BLUE_INK_FENCE;
	public static Block YELLOW_INK_FENCE;
	public static Block GREEN_INK_FENCE;
	public static Block PURPLE_INK_FENCE;
	public static Block CYAN_INK_FENCE;
	public static Block RED_INK_BLOCK;
	public static Block RED_INK_FENCE;
	public static Block RED_INK_PILE;
	public static Block GRATE;
	public static Block VERTICAL_GRATE;
	public static Block INKRESPAWNERRED;

	/**
	 * Registers the blocks in the order listed; each string becomes the path of the id, so
	 * "ink_block" is stored as ink_craft:ink_block.
	 */
	public static void load() {
		// Each name must be unique within the ink_craft namespace, because the block registry
		// rejects a second entry under an id it already holds.
		INK_BLOCK = register("ink_block", InkBlockBlock::new);
		SOFTINK = register("softink", SoftinkBlock::new);
		INK_PILE = register("ink_pile", InkPileBlock::new);
		PINK_INK_BLOCK = register("pink_ink_block", PinkInkBlockBlock::new);
		PINK_INK_PILE = register("pink_ink_pile", PinkInkPileBlock::new);
		BLUE_INK_BLOCK = register("blue_ink_block", BlueInkBlockBlock::new);
		BLUE_INK_PILE = register("blue_ink_pile", BlueInkPileBlock::new);
		YELLOW_INK_BLOCK = register("yellow_ink_block", YellowInkBlockBlock::new);
		YELLOW_INK_PILE = register("yellow_ink_pile", YellowInkPileBlock::new);
		GREEN_INK_BLOCK = register("green_ink_block", GreenInkBlockBlock::new);
		GREEN_INK_PILE = register("green_ink_pile", GreenInkPileBlock::new);
		PURPLE_INK_BLOCK = register("purple_ink_block", PurpleInkBlockBlock::new);
		PURPLE_INK_PILE = register("purple_ink_pile", PurpleInkPileBlock::new);
		CYAN_INK_BLOCK = register("cyan_ink_block", CyanInkBlockBlock::new);
		CYAN_INK_PILE = register("cyan_ink_pile", CyanInkPileBlock::new);
		// This fence and the grate blocks further down use the same path as the coloured ink
		// blocks; only the constructor reference and name differ.
		IRON_FENCE = register("iron_fence", IronFenceBlock::new);
		ORANGE_INK_FENCE = register("orange_ink_fence", OrangeInkFenceBlock::new);
		PINK_INK_FENCE = register("pink_ink_fence", PinkInkFenceBlock::new);
		BLUE_INK_FENCE = register("blue_ink_fence", BlueInkFenceBlock::new);
		YELLOW_INK_FENCE = register("yellow_ink_fence", YellowInkFenceBlock::new);
		GREEN_INK_FENCE = register("green_ink_fence", GreenInkFenceBlock::new);
		PURPLE_INK_FENCE = register("purple_ink_fence", PurpleInkFenceBlock::new);
		CYAN_INK_FENCE = register("cyan_ink_fence", CyanInkFenceBlock::new);
		RED_INK_BLOCK = register("red_ink_block", RedInkBlockBlock::new);
		RED_INK_FENCE = register("red_ink_fence", RedInkFenceBlock::new);
		RED_INK_PILE = register("red_ink_pile", RedInkPileBlock::new);
		GRATE = register("grate", GrateBlock::new);
		VERTICAL_GRATE = register("vertical_grate", VerticalGrateBlock::new);
		INKRESPAWNERRED = register("inkrespawnerred", InkrespawnerredBlock::new);
	}

	/**
	 * Builds a ResourceKey for the block registry from the ink_craft namespace and the given name.
	 * It then calls vanilla Blocks.register, which creates the block by passing the properties to
	 * the supplier and stores the result under that key. The properties start as Properties.of()
	 * with nothing set here, so any hardness, sound or other setting has to come from the block
	 * class's own constructor. The result is cast back to B so that callers get the concrete block
	 * type.
	 */
	private static <B extends Block> B register(String name, Function<BlockBehaviour.Properties, B> supplier) {
		return (B) Blocks.register(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("ink_craft", name)), supplier, BlockBehaviour.Properties.of());
	}
}
