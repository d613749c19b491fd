/*
 * Ties the shared SplattershotJrItem behaviour to green ink by passing InklingColor.GREEN along
 * with the caller's properties unchanged.
 */
package net.mcreator.inkcraft.item;

import net.mcreator.inkcraft.splattershotjr.SplattershotJrItem;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.world.item.Item;

public class SplattershotJrGreenItem extends SplattershotJrItem {
    public SplattershotJrGreenItem(Item.Properties properties) {
        super(properties, InklingColor.GREEN);
    }
}
