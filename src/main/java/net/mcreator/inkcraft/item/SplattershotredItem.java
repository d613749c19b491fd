/*
 * Configures InkSplattershotItem with a callback that, given a level and shooter, calls
 * RedInkEntity.shoot using that level's own random source.
 */
package net.mcreator.inkcraft.item;

import net.mcreator.inkcraft.entity.RedInkEntity;
import net.mcreator.inkcraft.inktank.InkSplattershotItem;
import net.minecraft.world.item.Item;

public class SplattershotredItem extends InkSplattershotItem {
    public SplattershotredItem(Item.Properties properties) {
        super(properties, (level, shooter) ->
                RedInkEntity.shoot(level, shooter, level.getRandom())
        );
    }
}
