/*
 * Rebuilds two creative tabs so the mod's items appear in a fixed order: the mod's own tab and the
 * vanilla spawn-egg tab. init registers one output-modifying listener per tab. Each listener first
 * strips every stack whose item id is in the "ink_craft" namespace from both the display and
 * search lists, then appends the wanted items one by one. The mod tab is grouped by ink colour
 * (orange, red, yellow, green, cyan, blue, purple, pink), followed by items that have no colour. A
 * static flag stops repeated init calls from registering the listeners twice.
 */
package net.mcreator.inkcraft.creative;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.mcreator.inkcraft.curlingbomb.CurlingBombContent;
import net.mcreator.inkcraft.init.InkCraftModItems;
import net.mcreator.inkcraft.init.InkCraftModTabs;
import net.mcreator.inkcraft.respawner.InkRespawnerContent;
import net.mcreator.inkcraft.splatbomb.SplatBombContent;
import net.mcreator.inkcraft.suctionbomb.SuctionBombContent;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;

/** Sets the Ink Craft entries and their order in the mod tab and the spawn egg tab. */
public final class InkCraftCreativeInventory {

    /**
     * Matches by registry namespace rather than by a fixed item list, so any item registered under
     * "ink_craft" is caught, even one not re-added below; the null check keeps an item with no key
     * from throwing.
     */
    private static final Predicate<ItemStack> IS_INK_CRAFT_ITEM = stack -> {
        final Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return id != null && "ink_craft".equals(id.getNamespace());
    };

    /**
     * Plain static flag with no synchronization, so the guard only holds for calls made one after
     * another.
     */
    private static boolean initialized;

    private InkCraftCreativeInventory() {
    }

    /**
     * The lambdas read the item fields only when a tab's contents are built, not at registration.
     * So init may be called before CurlingBombContent.init sets CURLING_BOMB_ORANGE and its
     * siblings, as long as those are set before the tab is first filled.
     */
    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;

        // Removal must come before the accepts. Without it, every mod item the tab already holds
        // would stay in its earlier position and show a second time after the re-added copy.
        CreativeModeTabEvents.modifyOutputEvent(InkCraftModTabs.TAB_INK_CRAFT).register(output -> {
            removeInkCraftItems(output);

            // Each colour group opens with the respawner item for that colour, looked up in a
            // colour-keyed collection rather than taken from a field.
            output.accept(InkRespawnerContent.ITEMS.get(InklingColor.ORANGE));
            output.accept(InkCraftModItems.INK_BLOCK);
            output.accept(InkCraftModItems.INK_PILE);
            output.accept(InkCraftModItems.ORANGE_INK_FENCE);
            output.accept(InkCraftModItems.SPLATTERSHOT);
            output.accept(InkCraftModItems.SPLATTERSHOT_JR_ORANGE);
            output.accept(InkCraftModItems.SPLAT_CHARGER_ORANGE);
            // Orange alone has an ink ball, so its group has twelve entries against eleven for
            // each other colour.
            output.accept(InkCraftModItems.ORANGEINKBALL);
            output.accept(SplatBombContent.SPLAT_BOMB_ORANGE);
            output.accept(SuctionBombContent.SUCTION_BOMB_ORANGE);
            output.accept(CurlingBombContent.CURLING_BOMB_ORANGE);
            // Orange's spawn egg is the one without a colour prefix, matching the unprefixed
            // INK_BLOCK and INK_PILE above.
            output.accept(InkCraftModItems.INKLING_SPAWN_EGG);

            // The remaining seven colours repeat one pattern: respawner, ink block, pile, fence,
            // splattershot, junior, charger, then splat, suction and curling bombs, then that
            // colour's spawn egg.
            output.accept(InkRespawnerContent.ITEMS.get(InklingColor.RED));
            output.accept(InkCraftModItems.RED_INK_BLOCK);
            output.accept(InkCraftModItems.RED_INK_PILE);
            output.accept(InkCraftModItems.RED_INK_FENCE);
            output.accept(InkCraftModItems.SPLATTERSHOTRED);
            output.accept(InkCraftModItems.SPLATTERSHOT_JR_RED);
            output.accept(InkCraftModItems.SPLAT_CHARGER_RED);
            output.accept(SplatBombContent.SPLAT_BOMB_RED);
            output.accept(SuctionBombContent.SUCTION_BOMB_RED);
            output.accept(CurlingBombContent.CURLING_BOMB_RED);
            output.accept(InkCraftModItems.REDINKLING_SPAWN_EGG);

            output.accept(InkRespawnerContent.ITEMS.get(InklingColor.YELLOW));
            output.accept(InkCraftModItems.YELLOW_INK_BLOCK);
            output.accept(InkCraftModItems.YELLOW_INK_PILE);
            output.accept(InkCraftModItems.YELLOW_INK_FENCE);
            output.accept(InkCraftModItems.SPLATTERSHOTYELLOW);
            output.accept(InkCraftModItems.SPLATTERSHOT_JR_YELLOW);
            output.accept(InkCraftModItems.SPLAT_CHARGER_YELLOW);
            output.accept(SplatBombContent.SPLAT_BOMB_YELLOW);
            output.accept(SuctionBombContent.SUCTION_BOMB_YELLOW);
            output.accept(CurlingBombContent.CURLING_BOMB_YELLOW);
            output.accept(InkCraftModItems.YELLOWINKLING_SPAWN_EGG);

            output.accept(InkRespawnerContent.ITEMS.get(InklingColor.GREEN));
            output.accept(InkCraftModItems.GREEN_INK_BLOCK);
            output.accept(InkCraftModItems.GREEN_INK_PILE);
            output.accept(InkCraftModItems.GREEN_INK_FENCE);
            output.accept(InkCraftModItems.SPLATTERSHOTGREEN);
            output.accept(InkCraftModItems.SPLATTERSHOT_JR_GREEN);
            output.accept(InkCraftModItems.SPLAT_CHARGER_GREEN);
            output.accept(SplatBombContent.SPLAT_BOMB_GREEN);
            output.accept(SuctionBombContent.SUCTION_BOMB_GREEN);
            output.accept(CurlingBombContent.CURLING_BOMB_GREEN);
            output.accept(InkCraftModItems.GREENINKLING_SPAWN_EGG);

            output.accept(InkRespawnerContent.ITEMS.get(InklingColor.CYAN));
            output.accept(InkCraftModItems.CYAN_INK_BLOCK);
            output.accept(InkCraftModItems.CYAN_INK_PILE);
            output.accept(InkCraftModItems.CYAN_INK_FENCE);
            output.accept(InkCraftModItems.SPLATTERSHOTCYAN);
            output.accept(InkCraftModItems.SPLATTERSHOT_JR_CYAN);
            output.accept(InkCraftModItems.SPLAT_CHARGER_CYAN);
            output.accept(SplatBombContent.SPLAT_BOMB_CYAN);
            output.accept(SuctionBombContent.SUCTION_BOMB_CYAN);
            output.accept(CurlingBombContent.CURLING_BOMB_CYAN);
            output.accept(InkCraftModItems.CYANINKLING_SPAWN_EGG);

            output.accept(InkRespawnerContent.ITEMS.get(InklingColor.BLUE));
            output.accept(InkCraftModItems.BLUE_INK_BLOCK);
            output.accept(InkCraftModItems.BLUE_INK_PILE);
            output.accept(InkCraftModItems.BLUE_INK_FENCE);
            output.accept(InkCraftModItems.SPLATTERSHOTBLUE);
            output.accept(InkCraftModItems.SPLATTERSHOT_JR_BLUE);
            output.accept(InkCraftModItems.SPLAT_CHARGER_BLUE);
            output.accept(SplatBombContent.SPLAT_BOMB_BLUE);
            output.accept(SuctionBombContent.SUCTION_BOMB_BLUE);
            output.accept(CurlingBombContent.CURLING_BOMB_BLUE);
            output.accept(InkCraftModItems.BLUEINKLING_SPAWN_EGG);

            output.accept(InkRespawnerContent.ITEMS.get(InklingColor.PURPLE));
            output.accept(InkCraftModItems.PURPLE_INK_BLOCK);
            output.accept(InkCraftModItems.PURPLE_INK_PILE);
            output.accept(InkCraftModItems.PURPLE_INK_FENCE);
            output.accept(InkCraftModItems.SPLATTERSHOTPURPLE);
            output.accept(InkCraftModItems.SPLATTERSHOT_JR_PURPLE);
            output.accept(InkCraftModItems.SPLAT_CHARGER_PURPLE);
            output.accept(SplatBombContent.SPLAT_BOMB_PURPLE);
            output.accept(SuctionBombContent.SUCTION_BOMB_PURPLE);
            output.accept(CurlingBombContent.CURLING_BOMB_PURPLE);
            output.accept(InkCraftModItems.PURPLEINKLING_SPAWN_EGG);

            output.accept(InkRespawnerContent.ITEMS.get(InklingColor.PINK));
            output.accept(InkCraftModItems.PINK_INK_BLOCK);
            output.accept(InkCraftModItems.PINK_INK_PILE);
            output.accept(InkCraftModItems.PINK_INK_FENCE);
            output.accept(InkCraftModItems.SPLATTERSHOTPINK);
            output.accept(InkCraftModItems.SPLATTERSHOT_JR_PINK);
            output.accept(InkCraftModItems.SPLAT_CHARGER_PINK);
            output.accept(SplatBombContent.SPLAT_BOMB_PINK);
            output.accept(SuctionBombContent.SUCTION_BOMB_PINK);
            output.accept(CurlingBombContent.CURLING_BOMB_PINK);
            output.accept(InkCraftModItems.PINKINKLING_SPAWN_EGG);

            // Colour-independent items close the tab, and the four music discs keep this listed
            // order.
            output.accept(InkCraftModItems.IRON_FENCE);
            output.accept(InkCraftModItems.INKLING_TRANSFORMER);
            output.accept(InkCraftModItems.EIGHT_LEGGED_ADVANCE_MUSIC_DISC);
            output.accept(InkCraftModItems.SPLATTACK_MUSIC_DISC);
            output.accept(InkCraftModItems.CALAMARI_INKANTATION_MUSIC_DISC);
            output.accept(InkCraftModItems.MARITIME_MEMORY_MUSIC_DISC);
        });

        // Same strip-then-append pattern on the vanilla spawn-egg tab. The eight inkling eggs are
        // appended after the tab's remaining entries, in the same colour order as the mod tab,
        // starting with orange.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS).register(output -> {
            removeInkCraftItems(output);
            output.accept(InkCraftModItems.INKLING_SPAWN_EGG);
            output.accept(InkCraftModItems.REDINKLING_SPAWN_EGG);
            output.accept(InkCraftModItems.YELLOWINKLING_SPAWN_EGG);
            output.accept(InkCraftModItems.GREENINKLING_SPAWN_EGG);
            output.accept(InkCraftModItems.CYANINKLING_SPAWN_EGG);
            output.accept(InkCraftModItems.BLUEINKLING_SPAWN_EGG);
            output.accept(InkCraftModItems.PURPLEINKLING_SPAWN_EGG);
            output.accept(InkCraftModItems.PINKINKLING_SPAWN_EGG);
        });
    }

    /** Removes all Ink Craft stacks so they can be re-added in a fixed order. */
    private static void removeInkCraftItems(FabricCreativeModeTabOutput output) {
        output.getDisplayStacks().removeIf(IS_INK_CRAFT_ITEM);
        // The search list is kept apart from the display list, so it is filtered too; otherwise
        // searching would list each mod item twice once the accepts add their copies.
        output.getSearchTabStacks().removeIf(IS_INK_CRAFT_ITEM);
    }
}
