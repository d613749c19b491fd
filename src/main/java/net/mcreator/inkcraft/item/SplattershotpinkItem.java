/*
 * Configures InkSplattershotItem with a callback that, given a level and shooter, calls
 * PinkInkEntity.shoot using that level's own random source.
 */
package net.mcreator.inkcraft.item;

import net.mcreator.inkcraft.entity.PinkInkEntity;
import net.mcreator.inkcraft.inktank.InkSplattershotItem;
import net.minecraft.world.item.Item;

public class SplattershotpinkItem extends InkSplattershotItem {
    public SplattershotpinkItem(Item.Properties properties) {
        super(properties, (level, shooter) ->
                PinkInkEntity.shoot(level, shooter, level.getRandom())
        );
    }
}
