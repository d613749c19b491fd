/*
 * Ties the shared SplatChargerItem behaviour to orange ink by passing InklingColor.ORANGE along
 * with the given properties.
 */
package net.mcreator.inkcraft.item;

import net.mcreator.inkcraft.splatcharger.SplatChargerItem;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.world.item.Item;

public class SplatChargerOrangeItem extends SplatChargerItem {
	public SplatChargerOrangeItem(Item.Properties properties) {
		super(properties, InklingColor.ORANGE);
	}
}
