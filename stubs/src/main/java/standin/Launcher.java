// The stand-in's launcher, doing Fabric Loader's part: starts the mod in the stand-in host and prints what it registered.
package standin;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;

public final class Launcher {
	private static final Predicate<Identifier> MOD = id -> id.getNamespace().startsWith("ink_craft");

	private Launcher() {
	}

	public static void main(String[] args) {
		Game game = Game.start();
		game.tick(20);
		game.frame(0F);
		System.out.println("Ink Craft started in the stand-in host; " + game.level().getGameTime() + " ticks run.");
		count("blocks", BuiltInRegistries.BLOCK);
		count("items", BuiltInRegistries.ITEM);
		count("entity types", BuiltInRegistries.ENTITY_TYPE);
		count("sound events", BuiltInRegistries.SOUND_EVENT);
		count("particle types", BuiltInRegistries.PARTICLE_TYPE);
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath("ink_craft", "ink_craft"));
		printTab(tab.getDisplayName().getString(), tab);
		printTab("Spawn eggs (Ink Craft entries)", BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CreativeModeTabs.SPAWN_EGGS));
		List<String> mixins = MixinAgent.appliedMixins();
		System.out.println(mixins.size() + " mixins applied:");
		mixins.forEach(mixin -> System.out.println("  " + mixin));
	}

	private static void count(String what, Registry<?> registry) {
		System.out.println(registry.keySet().stream().filter(MOD).count() + " " + what);
	}

	private static void printTab(String title, CreativeModeTab tab) {
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
		List<String> entries = tab.getDisplayItems().stream().map(ItemStack::getItem).map(BuiltInRegistries.ITEM::getKey).filter(MOD).map(Identifier::toString).toList();
		System.out.println(title + ": " + entries.size() + " entries");
		entries.forEach(entry -> System.out.println("  " + entry));
	}
}
