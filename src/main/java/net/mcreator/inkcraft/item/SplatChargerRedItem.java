/*
 * Ties the shared SplatChargerItem behaviour to red ink by passing InklingColor.RED along with the
 * given properties.
 */
package net.mcreator.inkcraft.item;

import net.mcreator.inkcraft.splatcharger.SplatChargerItem;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.world.item.Item;

public class SplatChargerRedItem extends SplatChargerItem {
	public SplatChargerRedItem(Item.Properties properties) {
		super(properties, InklingColor.RED);
	}
}
