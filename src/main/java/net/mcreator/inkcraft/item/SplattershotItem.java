/*
 * Configures InkSplattershotItem with a callback that, given a level and shooter, calls
 * OrangeinkEntity.shoot using that level's own random source.
 */
package net.mcreator.inkcraft.item;

import net.mcreator.inkcraft.entity.OrangeinkEntity;
import net.mcreator.inkcraft.inktank.InkSplattershotItem;
import net.minecraft.world.item.Item;

public class SplattershotItem extends InkSplattershotItem {
    public SplattershotItem(Item.Properties properties) {
        super(
                properties,
                (level, shooter) -> OrangeinkEntity.shoot(level, shooter, level.getRandom())
        );
    }
}
