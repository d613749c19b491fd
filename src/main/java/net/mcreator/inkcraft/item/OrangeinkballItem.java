/*
 * A plain item with no behaviour beyond the properties passed in.
 */
package net.mcreator.inkcraft.item;

import net.minecraft.world.item.Item;

public class OrangeinkballItem extends Item {
	public OrangeinkballItem(Item.Properties properties) {
		super(properties);
	}
}
