// Stand-in for Minecraft's CreativeModeTabs: the vanilla spawn egg tab (the stand-in has no vanilla spawn eggs).
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("spawn_eggs"));

	static {
		Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, SPAWN_EGGS,
				CreativeModeTab.builder(CreativeModeTab.Row.BOTTOM, 4).title(Component.translatable("itemGroup.spawnEggs")).build());
	}

	private CreativeModeTabs() {
	}
}
