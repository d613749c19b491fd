/*
 * Configures InkSplattershotItem with a callback that, given a level and shooter, calls
 * CyanInkEntity.shoot using that level's own random source.
 */
package net.mcreator.inkcraft.item;

import net.mcreator.inkcraft.entity.CyanInkEntity;
import net.mcreator.inkcraft.inktank.InkSplattershotItem;
import net.minecraft.world.item.Item;

public class SplattershotcyanItem extends InkSplattershotItem {
    public SplattershotcyanItem(Item.Properties properties) {
        super(properties, (level, shooter) ->
                CyanInkEntity.shoot(level, shooter, level.getRandom())
        );
    }
}
