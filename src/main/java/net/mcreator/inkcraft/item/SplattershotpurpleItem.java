/*
 * Configures InkSplattershotItem with a callback that, given a level and shooter, calls
 * PurpleInkEntity.shoot using that level's own random source.
 */
package net.mcreator.inkcraft.item;

import net.mcreator.inkcraft.entity.PurpleInkEntity;
import net.mcreator.inkcraft.inktank.InkSplattershotItem;
import net.minecraft.world.item.Item;

public class SplattershotpurpleItem extends InkSplattershotItem {
    public SplattershotpurpleItem(Item.Properties properties) {
        super(properties, (level, shooter) ->
                PurpleInkEntity.shoot(level, shooter, level.getRandom())
        );
    }
}
