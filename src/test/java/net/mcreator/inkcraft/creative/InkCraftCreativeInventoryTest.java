/*
 * Rebuilds the expected order of ink_craft items in the Ink Craft creative tab and in the spawn
 * egg tab, and compares it with what the built tabs display, ignoring entries from other
 * namespaces.
 */
package net.mcreator.inkcraft.creative;

import static net.mcreator.inkcraft.transformation.InklingColor.BLUE;
import static net.mcreator.inkcraft.transformation.InklingColor.CYAN;
import static net.mcreator.inkcraft.transformation.InklingColor.GREEN;
import static net.mcreator.inkcraft.transformation.InklingColor.ORANGE;
import static net.mcreator.inkcraft.transformation.InklingColor.PINK;
import static net.mcreator.inkcraft.transformation.InklingColor.PURPLE;
import static net.mcreator.inkcraft.transformation.InklingColor.RED;
import static net.mcreator.inkcraft.transformation.InklingColor.YELLOW;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.inkcraft.init.InkCraftModTabs;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import standin.Game;

class InkCraftCreativeInventoryTest {
	/**
	 * Order of the per-colour groups, which the spawn egg tab must follow as well.
	 */
	private static final List<InklingColor> TAB_ORDER = List.of(ORANGE, RED, YELLOW, GREEN, CYAN, BLUE, PURPLE, PINK);

	/** The Ink Craft tab: each colour's group, the shared entries, then the rollers and brushes; the spawn egg tab: the inkling eggs only. */
	@Test
	void tabsListTheInkCraftEntriesInTheirOrder() {
		Game.start();
		List<String> expected = new ArrayList<>();
		for (InklingColor color : TAB_ORDER) {
			// Orange drops the colour from some names: orange gives ink_block and splattershot,
			// red gives red_ink_block and splattershotred.
			String c = color.id(), prefix = color == ORANGE ? "" : c + "_";
			expected.addAll(List.of("inkrespawner" + c, prefix + "ink_block", prefix + "ink_pile", c + "_ink_fence",
					"splattershot" + (color == ORANGE ? "" : c), "splattershot_jr_" + c, "splat_charger_" + c));
			// Only the orange group holds the ink ball, right after its charger.
			if (color == ORANGE)
				expected.add("orangeinkball");
			expected.addAll(List.of("splat_bomb_" + c, "suction_bomb_" + c, "curling_bomb_" + c, egg(color)));
		}
		expected.addAll(List.of("iron_fence", "inkling_transformer", "eight_legged_advance_music_disc", "splattack_music_disc",
				"calamari_inkantation_music_disc", "maritime_memory_music_disc"));
		// Rollers and brushes follow in a different colour order, with red last, all rollers
		// before all brushes.
		for (String tool : List.of("splat_roller_", "octobrush_"))
			for (InklingColor color : List.of(ORANGE, YELLOW, GREEN, CYAN, BLUE, PURPLE, PINK, RED))
				expected.add(tool + color.id());

		assertEquals("Ink Craft", tab(InkCraftModTabs.TAB_INK_CRAFT).getDisplayName().getString());
		assertEquals(expected, inkCraftEntries(InkCraftModTabs.TAB_INK_CRAFT));
		assertEquals(TAB_ORDER.stream().map(InkCraftCreativeInventoryTest::egg).toList(), inkCraftEntries(CreativeModeTabs.SPAWN_EGGS));
	}

	private static String egg(InklingColor color) {
		// Orange's egg is inkling_spawn_egg; blue's is blueinkling_spawn_egg.
		return (color == ORANGE ? "" : color.id()) + "inkling_spawn_egg";
	}

	private static CreativeModeTab tab(ResourceKey<CreativeModeTab> key) {
		return BuiltInRegistries.CREATIVE_MODE_TAB.getValue(key);
	}

	private static List<String> inkCraftEntries(ResourceKey<CreativeModeTab> key) {
		CreativeModeTab tab = tab(key);
		// Contents are built before reading so the display list is filled; the filter keeps order
		// and drops items of other namespaces, such as vanilla spawn eggs.
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
		return tab.getDisplayItems().stream().map(ItemStack::getItem).map(BuiltInRegistries.ITEM::getKey)
				.filter(id -> id.getNamespace().equals("ink_craft")).map(id -> id.getPath()).toList();
	}
}
