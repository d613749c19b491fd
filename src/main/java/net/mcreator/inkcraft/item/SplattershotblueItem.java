/*
 * Configures InkSplattershotItem with a callback that, given a level and shooter, calls
 * BlueInkEntity.shoot using that level's own random source.
 */
package net.mcreator.inkcraft.item;

import net.mcreator.inkcraft.entity.BlueInkEntity;
import net.mcreator.inkcraft.inktank.InkSplattershotItem;
import net.minecraft.world.item.Item;

public class SplattershotblueItem extends InkSplattershotItem {
    public SplattershotblueItem(Item.Properties properties) {
        super(properties, (level, shooter) ->
                BlueInkEntity.shoot(level, shooter, level.getRandom())
        );
    }
}
