/*
 * Declares a rare, unstackable item (stack size 1) that a jukebox can play, bound to the
 * ink_craft:eight_legged_advance jukebox song key set through its item properties.
 */
package net.mcreator.inkcraft.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class EightLeggedAdvanceMusicDiscItem extends Item {
	public EightLeggedAdvanceMusicDiscItem(Item.Properties properties) {
		super(properties.rarity(Rarity.RARE).stacksTo(1).jukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG, Identifier.fromNamespaceAndPath("ink_craft", "eight_legged_advance"))));
	}
}
