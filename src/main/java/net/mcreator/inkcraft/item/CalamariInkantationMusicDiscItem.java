/*
 * A music disc item that forces any properties it is given to rare rarity and a stack size of 1,
 * and makes it jukebox-playable as the ink_craft:calamari_inkantation song.
 */
package net.mcreator.inkcraft.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CalamariInkantationMusicDiscItem extends Item {
	public CalamariInkantationMusicDiscItem(Item.Properties properties) {
		super(properties.rarity(Rarity.RARE).stacksTo(1).jukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG, Identifier.fromNamespaceAndPath("ink_craft", "calamari_inkantation"))));
	}
}
