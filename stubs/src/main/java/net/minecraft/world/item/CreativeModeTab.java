// Stand-in for Minecraft's CreativeModeTab: a titled list of item stacks, built from its generator and then Fabric's modify events.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Built from its title and item generator only; row, column, icon, type and background texture are
 * taken by the builder but never kept, unlike Minecraft's tab.
 */
public class CreativeModeTab {
	private final Component displayName;
	private final DisplayItemsGenerator generator;
	private final List<ItemStack> displayItems = new ArrayList<>();
	private final List<ItemStack> searchTabDisplayItems = new ArrayList<>();

	private CreativeModeTab(Component displayName, DisplayItemsGenerator generator) {
		this.displayName = displayName;
		this.generator = generator;
	}

	public static Builder builder(Row row, int column) {
		return new Builder();
	}

	public Component getDisplayName() {
		return displayName;
	}

	public List<ItemStack> getDisplayItems() {
		return displayItems;
	}

	/** Fills the tab: the tab's own generator, then every modify-output listener registered for its key. */
	public void buildContents(ItemDisplayParameters parameters) {
		displayItems.clear();
		searchTabDisplayItems.clear();
		// Every accepted stack goes to both the tab and search lists, with no per-stack visibility
		// as Minecraft's output has.
		FabricCreativeModeTabOutput output = new FabricCreativeModeTabOutput() {
			@Override
			public void accept(ItemStack stack) {
				displayItems.add(stack);
				searchTabDisplayItems.add(stack);
			}

			@Override
			public List<ItemStack> getDisplayStacks() {
				return displayItems;
			}

			@Override
			public List<ItemStack> getSearchTabStacks() {
				return searchTabDisplayItems;
			}
		};
		generator.accept(parameters, output);
		Identifier id = BuiltInRegistries.CREATIVE_MODE_TAB.getKey(this);
		CreativeModeTabEvents.modifyOutputEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id)).invoker().modifyOutput(output);
	}

	public record ItemDisplayParameters(boolean hasPermissions) {
	}

	public interface Output {
		void accept(ItemStack stack);

		default void accept(ItemLike item) {
			accept(new ItemStack(item));
		}
	}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}

	public enum Row {
		TOP, BOTTOM
	}

	public enum Type {
		CATEGORY, INVENTORY, HOTBAR, SEARCH
	}

	public static final class Builder {
		private Component displayName = Component.literal("");
		private DisplayItemsGenerator generator = (parameters, output) -> {
		};

		public Builder title(Component displayName) {
			this.displayName = displayName;
			return this;
		}

		public Builder icon(Supplier<ItemStack> icon) {
			return this;
		}

		public Builder type(Type type) {
			return this;
		}

		public Builder backgroundTexture(Identifier texture) {
			return this;
		}

		public Builder displayItems(DisplayItemsGenerator generator) {
			this.generator = generator;
			return this;
		}

		public CreativeModeTab build() {
			return new CreativeModeTab(displayName, generator);
		}
	}
}
