/*
 * Registers one creative inventory tab for the mod and fills it with the mod's blocks and weapons,
 * then appends the mod's spawn eggs to the end of the vanilla spawn egg tab. The tab is built once
 * and stored in the built-in creative tab registry under TAB_INK_CRAFT. Its contents and icon are
 * given as callbacks, so the item and block fields they read are only used when the game builds
 * the tab or draws its icon. load() writes to a built-in registry, so it has to run during mod
 * initialisation, before those registries are frozen.
 */
package net.mcreator.inkcraft.init;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;

public class InkCraftModTabs {
    /**
     * Registry key for the tab. Its identifier is ink_craft:ink_craft, and load() registers the
     * tab under this key.
     */
    public static ResourceKey<CreativeModeTab> TAB_INK_CRAFT = ResourceKey.create(Registries.CREATIVE_MODE_TAB,
            Identifier.fromNamespaceAndPath("ink_craft", "ink_craft"));

    /**
     * Registers the tab and hooks the spawn egg event. Both steps happen inside one call, so the
     * tab and the extra eggs are always added together.
     */
    public static void load() {
        // Row TOP, column 0 places the tab in the first slot of the top row. Type SEARCH gives it
        // the search tab layout, so the vanilla search tab background is reused to fit that
        // layout. The title is a translation key, so its text comes from the language files.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, TAB_INK_CRAFT, CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0).title(Component.translatable("item_group.ink_craft.ink_craft"))
                       .icon(() -> new ItemStack(InkCraftModItems.DUMMY)).type(CreativeModeTab.Type.SEARCH)
                       .backgroundTexture(Identifier.withDefaultNamespace("textures/gui/container/creative_inventory/tab_item_search.png"))
                       .displayItems((parameters, tabData) -> {
                           // The order of accept calls is the order in which the items appear in
                           // the tab. Blocks are added through asItem(), so each one appears as
                           // its block item.
                           tabData.accept(InkCraftModBlocks.INK_BLOCK.asItem());
                           tabData.accept(InkCraftModItems.SPLATTERSHOT);
                           tabData.accept(InkCraftModItems.SPLATTERSHOTPINK);
                           tabData.accept(InkCraftModBlocks.PINK_INK_BLOCK.asItem());
                           tabData.accept(InkCraftModBlocks.BLUE_INK_BLOCK.asItem());
                           tabData.accept(InkCraftModItems.SPLATTERSHOTBLUE);
                           tabData.accept(InkCraftModBlocks.YELLOW_INK_BLOCK.asItem());
                           tabData.accept(InkCraftModItems.SPLATTERSHOTYELLOW);
                           tabData.accept(InkCraftModBlocks.GREEN_INK_BLOCK.asItem());
                           tabData.accept(InkCraftModItems.SPLATTERSHOTGREEN);
                           tabData.accept(InkCraftModBlocks.PURPLE_INK_BLOCK.asItem());
                           tabData.accept(InkCraftModItems.SPLATTERSHOTPURPLE);
                           tabData.accept(InkCraftModItems.INKLING_TRANSFORMER);
                           tabData.accept(InkCraftModItems.EIGHT_LEGGED_ADVANCE_MUSIC_DISC);
                           tabData.accept(InkCraftModItems.SPLATTACK_MUSIC_DISC);
                           tabData.accept(InkCraftModItems.CALAMARI_INKANTATION_MUSIC_DISC);
                           tabData.accept(InkCraftModItems.MARITIME_MEMORY_MUSIC_DISC);
                           tabData.accept(InkCraftModBlocks.CYAN_INK_BLOCK.asItem());
                           tabData.accept(InkCraftModItems.SPLATTERSHOTCYAN);
                           // Fences are grouped here, one for each colour, with the iron fence
                           // placed ahead of the coloured ones.
                           tabData.accept(InkCraftModBlocks.IRON_FENCE.asItem());
                           tabData.accept(InkCraftModBlocks.ORANGE_INK_FENCE.asItem());
                           tabData.accept(InkCraftModBlocks.PINK_INK_FENCE.asItem());
                           tabData.accept(InkCraftModBlocks.BLUE_INK_FENCE.asItem());
                           tabData.accept(InkCraftModBlocks.YELLOW_INK_FENCE.asItem());
                           tabData.accept(InkCraftModBlocks.GREEN_INK_FENCE.asItem());
                           tabData.accept(InkCraftModBlocks.PURPLE_INK_FENCE.asItem());
                           tabData.accept(InkCraftModBlocks.CYAN_INK_FENCE.asItem());
                           tabData.accept(InkCraftModBlocks.RED_INK_BLOCK.asItem());
                           tabData.accept(InkCraftModBlocks.RED_INK_FENCE.asItem());
                           tabData.accept(InkCraftModItems.SPLATTERSHOTRED);
                           // Each colour of the junior weapon variant is listed in turn, in the
                           // order orange, red, yellow, green, cyan, blue, purple, pink; the
                           // charger series below uses the same order.
                           tabData.accept(InkCraftModItems.SPLATTERSHOT_JR_ORANGE);
                           tabData.accept(InkCraftModItems.SPLATTERSHOT_JR_RED);
                           tabData.accept(InkCraftModItems.SPLATTERSHOT_JR_YELLOW);
                           tabData.accept(InkCraftModItems.SPLATTERSHOT_JR_GREEN);
                           tabData.accept(InkCraftModItems.SPLATTERSHOT_JR_CYAN);
                           tabData.accept(InkCraftModItems.SPLATTERSHOT_JR_BLUE);
                           tabData.accept(InkCraftModItems.SPLATTERSHOT_JR_PURPLE);
                           tabData.accept(InkCraftModItems.SPLATTERSHOT_JR_PINK);
                           // Grates and the red respawner are the infrastructure blocks that
                           // InkPaintProtection refuses to paint over.
                           tabData.accept(InkCraftModBlocks.GRATE.asItem());
                           tabData.accept(InkCraftModBlocks.VERTICAL_GRATE.asItem());
                           tabData.accept(InkCraftModBlocks.INKRESPAWNERRED.asItem());
                           tabData.accept(InkCraftModItems.SPLAT_CHARGER_ORANGE);
                           tabData.accept(InkCraftModItems.SPLAT_CHARGER_RED);
                           tabData.accept(InkCraftModItems.SPLAT_CHARGER_YELLOW);
                           tabData.accept(InkCraftModItems.SPLAT_CHARGER_GREEN);
                           tabData.accept(InkCraftModItems.SPLAT_CHARGER_CYAN);
                           tabData.accept(InkCraftModItems.SPLAT_CHARGER_BLUE);
                           tabData.accept(InkCraftModItems.SPLAT_CHARGER_PURPLE);
                           tabData.accept(InkCraftModItems.SPLAT_CHARGER_PINK);
                       })

                       .build());
        // modifyOutputEvent adds entries to the vanilla spawn egg tab instead of this mod's tab.
        // The entries are appended after the vanilla eggs, in the order accepted below, each time
        // that tab's contents are built.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS).register(tabData -> {
            tabData.accept(InkCraftModItems.INKLING_SPAWN_EGG);
            tabData.accept(InkCraftModItems.PINKINKLING_SPAWN_EGG);
            tabData.accept(InkCraftModItems.ORANGE_SQUID_SPAWN_EGG);
            tabData.accept(InkCraftModItems.PINK_SQUID_SPAWN_EGG);
            tabData.accept(InkCraftModItems.BLUEINKLING_SPAWN_EGG);
            tabData.accept(InkCraftModItems.BLUE_SQUID_SPAWN_EGG);
            tabData.accept(InkCraftModItems.YELLOWINKLING_SPAWN_EGG);
            tabData.accept(InkCraftModItems.YELLOW_SQUID_SPAWN_EGG);
            tabData.accept(InkCraftModItems.GREENINKLING_SPAWN_EGG);
            tabData.accept(InkCraftModItems.GREEN_SQUID_SPAWN_EGG);
            tabData.accept(InkCraftModItems.PURPLEINKLING_SPAWN_EGG);
            tabData.accept(InkCraftModItems.PURPLE_SQUID_SPAWN_EGG);
            tabData.accept(InkCraftModItems.CYANINKLING_SPAWN_EGG);
            tabData.accept(InkCraftModItems.CYAN_SQUID_SPAWN_EGG);
            tabData.accept(InkCraftModItems.REDINKLING_SPAWN_EGG);
            tabData.accept(InkCraftModItems.RED_SQUID_SPAWN_EGG);
        });
    }
}
