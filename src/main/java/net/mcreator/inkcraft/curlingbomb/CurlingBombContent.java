/*
 * Registers the curling bomb entity type and one item per ink colour. The entity type is a static
 * initializer, so it registers as soon as the class loads. The eight items register only when init
 * runs; they are stored in mutable static fields, and a flag blocks a second registration. itemFor
 * maps a colour to its item and falls back to a snowball while init hasn't run.
 */
package net.mcreator.inkcraft.curlingbomb;

import java.util.function.Function;

import net.mcreator.inkcraft.entity.CurlingBombEntity;
import net.mcreator.inkcraft.item.CurlingBombItem;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

/** Entity and item registration for the eight curling bomb colours. */
public final class CurlingBombContent {

    /**
     * Hitbox 0.7 wide by 0.45 tall, with position updates every tick and no loot table. The same
     * ink_craft:curling_bomb id is used for the registry entry and the builder's key, so the two
     * must change together.
     */
    public static final EntityType<CurlingBombEntity> CURLING_BOMB = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("ink_craft", "curling_bomb"),
            EntityType.Builder.<CurlingBombEntity>of(CurlingBombEntity::new, MobCategory.MISC)
                    .sized(0.7F, 0.45F)
                    .clientTrackingRange(10)
                    .updateInterval(1)
                    .noLootTable()
                    .build(ResourceKey.create(Registries.ENTITY_TYPE,
                            Identifier.fromNamespaceAndPath("ink_craft", "curling_bomb"))));

    /**
     * Null until init runs; code reading these fields directly must run after init, or go through
     * itemFor.
     */
    public static Item CURLING_BOMB_RED;
    public static Item CURLING_BOMB_ORANGE;
    public static Item CURLING_BOMB_YELLOW;
    public static Item CURLING_BOMB_GREEN;
    public static Item CURLING_BOMB_CYAN;
    public static Item CURLING_BOMB_BLUE;
    public static Item CURLING_BOMB_PURPLE;
    public static Item CURLING_BOMB_PINK;

    private static boolean initialized;

    private CurlingBombContent() {
    }

    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;

        CURLING_BOMB_RED = registerItem(CurlingBombColor.RED);
        CURLING_BOMB_ORANGE = registerItem(CurlingBombColor.ORANGE);
        CURLING_BOMB_YELLOW = registerItem(CurlingBombColor.YELLOW);
        CURLING_BOMB_GREEN = registerItem(CurlingBombColor.GREEN);
        CURLING_BOMB_CYAN = registerItem(CurlingBombColor.CYAN);
        CURLING_BOMB_BLUE = registerItem(CurlingBombColor.BLUE);
        CURLING_BOMB_PURPLE = registerItem(CurlingBombColor.PURPLE);
        CURLING_BOMB_PINK = registerItem(CurlingBombColor.PINK);
    }

    private static Item registerItem(final CurlingBombColor color) {
        // For example, CYAN gives the name "curling_bomb_cyan" and the item id
        // ink_craft:curling_bomb_cyan.
        final String name = "curling_bomb_" + color.serializedName();
        final ResourceKey<Item> key = ResourceKey.create(Registries.ITEM,
                Identifier.fromNamespaceAndPath("ink_craft", name));
        // Each item stacks to 16, shows as rare, and is bound to the colour it was registered for.
        final Function<Item.Properties, Item> factory = properties -> new CurlingBombItem(
                properties.stacksTo(16).rarity(Rarity.RARE), color);
        // The vanilla helper builds fresh properties for the key, runs the factory on them and
        // registers the result under that key.
        return Items.registerItem(key, factory);
    }

    public static Item itemFor(final CurlingBombColor color) {
        final Item item = switch (color) {
            case RED -> CURLING_BOMB_RED;
            case ORANGE -> CURLING_BOMB_ORANGE;
            case YELLOW -> CURLING_BOMB_YELLOW;
            case GREEN -> CURLING_BOMB_GREEN;
            case CYAN -> CURLING_BOMB_CYAN;
            case BLUE -> CURLING_BOMB_BLUE;
            case PURPLE -> CURLING_BOMB_PURPLE;
            case PINK -> CURLING_BOMB_PINK;
        };
        // The switch has no default, so adding an enum constant fails to compile until a case is
        // added. A snowball stands in for a colour whose field is still null before init.
        return item != null ? item : Items.SNOWBALL;
    }
}
