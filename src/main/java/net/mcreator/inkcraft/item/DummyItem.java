/*
 * Defines an item whose properties are fixed in its constructor and whose animation, crafting and
 * mining hooks return constant answers, ignoring the stack and block they receive.
 */
package net.mcreator.inkcraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.state.BlockState;

public class DummyItem extends Item {
    public DummyItem(Item.Properties properties) {
        super(properties
                .rarity(Rarity.EPIC)
                .stacksTo(99)
                .fireResistant()
                .enchantable(90)
        );
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack itemstack) {
        return ItemUseAnimation.BRUSH;
    }

    @Override
    public ItemStackTemplate getCraftingRemainder(ItemStack itemstack) {
        // A fresh template of this same item is the crafting remainder, so a copy is left behind
        // whenever a recipe consumes it.
        return new ItemStackTemplate(this);
    }

    @Override
    public float getDestroySpeed(ItemStack itemstack, BlockState blockstate) {
        return 3.7f;
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack itemstack, BlockState blockstate) {
        return true;
    }
}
