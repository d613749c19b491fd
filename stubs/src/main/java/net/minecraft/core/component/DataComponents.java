// Stand-in for Minecraft's DataComponents: the item components the mod sets.
package net.minecraft.core.component;

import net.minecraft.world.item.component.UseEffects;

public final class DataComponents {
	public static final DataComponentType<UseEffects> USE_EFFECTS = new DataComponentType<>("use_effects");

	private DataComponents() {
	}
}
