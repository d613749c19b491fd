/*
 * Configures InkSplattershotItem with a callback that, given a level and shooter, calls
 * GreenInkEntity.shoot using that level's own random source.
 */
package net.mcreator.inkcraft.item;

import net.mcreator.inkcraft.entity.GreenInkEntity;
import net.mcreator.inkcraft.inktank.InkSplattershotItem;
import net.minecraft.world.item.Item;

public class SplattershotgreenItem extends InkSplattershotItem {
    public SplattershotgreenItem(Item.Properties properties) {
        super(properties, (level, shooter) ->
                GreenInkEntity.shoot(level, shooter, level.getRandom())
        );
    }
}
