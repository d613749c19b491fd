/*
 * Registers eight splat roller items, one per InklingColor, and lists them in the mod's creative
 * tab. init() fills the public static fields in a fixed order through register() and then adds a
 * tab listener that reads those fields, so the fields stay null until init() has run. The
 * synchronized method and the initialized flag make any later call return at once, so no item is
 * registered twice.
 */
package net.mcreator.inkcraft.splatroller;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.mcreator.inkcraft.init.InkCraftModTabs;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.UseEffects;

public final class SplatRollerContent {
	public static Item SPLAT_ROLLER_ORANGE;
	public static Item SPLAT_ROLLER_YELLOW;
	public static Item SPLAT_ROLLER_GREEN;
	public static Item SPLAT_ROLLER_CYAN;
	public static Item SPLAT_ROLLER_BLUE;
	public static Item SPLAT_ROLLER_PURPLE;
	public static Item SPLAT_ROLLER_PINK;
	public static Item SPLAT_ROLLER_RED;

	/**
	 * Set before any registration, so a second or concurrent call to init() returns without
	 * touching the registry.
	 */
	private static boolean initialized;

	private SplatRollerContent() {
	}

	public static synchronized void init() {
		if (initialized) {
			return;
		}
		initialized = true;

		// Register all splat roller variants.
		SPLAT_ROLLER_ORANGE = register(InklingColor.ORANGE);
		SPLAT_ROLLER_YELLOW = register(InklingColor.YELLOW);
		SPLAT_ROLLER_GREEN = register(InklingColor.GREEN);
		SPLAT_ROLLER_CYAN = register(InklingColor.CYAN);
		SPLAT_ROLLER_BLUE = register(InklingColor.BLUE);
		SPLAT_ROLLER_PURPLE = register(InklingColor.PURPLE);
		SPLAT_ROLLER_PINK = register(InklingColor.PINK);
		SPLAT_ROLLER_RED = register(InklingColor.RED);

		// The listener reads the fields when the tab is built, after init() has assigned them; the
		// order of accept calls is the order the items appear in the tab.
		CreativeModeTabEvents.modifyOutputEvent(InkCraftModTabs.TAB_INK_CRAFT).register(output -> {
			output.accept(SPLAT_ROLLER_ORANGE);
			output.accept(SPLAT_ROLLER_YELLOW);
			output.accept(SPLAT_ROLLER_GREEN);
			output.accept(SPLAT_ROLLER_CYAN);
			output.accept(SPLAT_ROLLER_BLUE);
			output.accept(SPLAT_ROLLER_PURPLE);
			output.accept(SPLAT_ROLLER_PINK);
			output.accept(SPLAT_ROLLER_RED);
		});
	}

	/**
	 * Builds the key ink_craft:splat_roller_ followed by the color's id, and registers an item
	 * that stacks to one, has RARE rarity and carries a UseEffects component. Items.registerItem
	 * hands the properties to the factory.
	 */
	private static Item register(InklingColor color) {
		String path = "splat_roller_" + color.id();

		ResourceKey<Item> key = ResourceKey.create(
			Registries.ITEM,
			Identifier.fromNamespaceAndPath("ink_craft", path)
		);

		return Items.registerItem(
			key,
			properties -> new SplatRollerItem(
				properties.stacksTo(1).rarity(Rarity.RARE)
					.component(DataComponents.USE_EFFECTS,
						new UseEffects(true, true, 1.0F)),
				color
			)
		);
	}
}
