/*
 * Ties the shared SplatChargerItem behaviour to purple ink by passing InklingColor.PURPLE along
 * with the given properties.
 */
package net.mcreator.inkcraft.item;

import net.mcreator.inkcraft.splatcharger.SplatChargerItem;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.world.item.Item;

public class SplatChargerPurpleItem extends SplatChargerItem {
	public SplatChargerPurpleItem(Item.Properties properties) {
		super(properties, InklingColor.PURPLE);
	}
}
