/*
 * Registers one octobrush item per ink color and adds all eight to the mod's creative tab. init
 * must run during startup before any public field is read, since the fields stay null until then.
 * Each item is an OctobrushItem built with its color, a stack limit of one, rare rarity and a
 * use-effects component.
 */
package net.mcreator.inkcraft.octobrush;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.mcreator.inkcraft.init.InkCraftModTabs;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.UseEffects;

public final class OctobrushContent {
    public static Item OCTOBRUSH_ORANGE;
    public static Item OCTOBRUSH_YELLOW;
    public static Item OCTOBRUSH_GREEN;
    public static Item OCTOBRUSH_CYAN;
    public static Item OCTOBRUSH_BLUE;
    public static Item OCTOBRUSH_PURPLE;
    public static Item OCTOBRUSH_PINK;
    public static Item OCTOBRUSH_RED;
    /**
     * Guards init, so later calls neither register duplicate item keys nor attach a second tab
     * listener.
     */
    private static boolean initialized;

    private OctobrushContent() {}

    public static synchronized void init() {
        if (initialized) return;
        initialized = true;
        OCTOBRUSH_ORANGE = register(InklingColor.ORANGE);
        OCTOBRUSH_YELLOW = register(InklingColor.YELLOW);
        OCTOBRUSH_GREEN = register(InklingColor.GREEN);
        OCTOBRUSH_CYAN = register(InklingColor.CYAN);
        OCTOBRUSH_BLUE = register(InklingColor.BLUE);
        OCTOBRUSH_PURPLE = register(InklingColor.PURPLE);
        OCTOBRUSH_PINK = register(InklingColor.PINK);
        OCTOBRUSH_RED = register(InklingColor.RED);
        // The listener reads the static fields when the tab contents are built, after init has
        // assigned them, and adds the items in the order shown.
        CreativeModeTabEvents.modifyOutputEvent(InkCraftModTabs.TAB_INK_CRAFT).register(output -> {
            output.accept(OCTOBRUSH_ORANGE);
            output.accept(OCTOBRUSH_YELLOW);
            output.accept(OCTOBRUSH_GREEN);
            output.accept(OCTOBRUSH_CYAN);
            output.accept(OCTOBRUSH_BLUE);
            output.accept(OCTOBRUSH_PURPLE);
            output.accept(OCTOBRUSH_PINK);
            output.accept(OCTOBRUSH_RED);
        });
    }

    private static Item register(InklingColor color) {
        // If a color's id returned blue, the item path would be octobrush_blue in the ink_craft
        // namespace.
        String name = "octobrush_" + color.id();
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("ink_craft", name));
        Function<Item.Properties, Item> factory = properties -> new OctobrushItem(properties.stacksTo(1)
                .rarity(Rarity.RARE)
                .component(DataComponents.USE_EFFECTS, new UseEffects(true, true, 1.0F)), color);
        // Items.registerItem supplies the base properties, which the factory extends before
        // constructing the item.
        return Items.registerItem(key, factory);
    }
}
