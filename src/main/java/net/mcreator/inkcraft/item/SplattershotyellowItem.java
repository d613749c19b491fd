/*
 * Configures InkSplattershotItem with a callback that, given a level and shooter, calls
 * YellowInkEntity.shoot using that level's own random source.
 */
package net.mcreator.inkcraft.item;

import net.mcreator.inkcraft.entity.YellowInkEntity;
import net.mcreator.inkcraft.inktank.InkSplattershotItem;
import net.minecraft.world.item.Item;

public class SplattershotyellowItem extends InkSplattershotItem {
    public SplattershotyellowItem(Item.Properties properties) {
        super(properties, (level, shooter) ->
                YellowInkEntity.shoot(level, shooter, level.getRandom())
        );
    }
}
