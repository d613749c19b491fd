/*
 * Ties the shared SplattershotJrItem behaviour to red ink by passing InklingColor.RED along with
 * the caller's properties unchanged.
 */
package net.mcreator.inkcraft.item;

import net.mcreator.inkcraft.splattershotjr.SplattershotJrItem;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.world.item.Item;

public class SplattershotJrRedItem extends SplattershotJrItem {
    public SplattershotJrRedItem(Item.Properties properties) {
        super(properties, InklingColor.RED);
    }
}
