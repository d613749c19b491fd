/*
 * Registers the splat bomb's sounds and entity type in static initializers when the class first
 * loads, and its eight colored items when init() is called. init() then runs suction bomb, curling
 * bomb and creative inventory setup, in that order, after the splat items exist. itemFor maps a
 * color to its item and returns a snowball if init() has not run.
 */
package net.mcreator.inkcraft.splatbomb;

import java.util.function.Function;

import net.mcreator.inkcraft.creative.InkCraftCreativeInventory;
import net.mcreator.inkcraft.curlingbomb.CurlingBombContent;
import net.mcreator.inkcraft.entity.SplatBombEntity;
import net.mcreator.inkcraft.item.SplatBombItem;
import net.mcreator.inkcraft.suctionbomb.SuctionBombContent;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public final class SplatBombContent {
    /**
     * Sound ids use the ink_craft_splat_bomb namespace, unlike the entity and items, which use
     * ink_craft.
     */
    private static final Identifier SPLAT_BOMB_THROW_ID =
        Identifier.fromNamespaceAndPath("ink_craft_splat_bomb", "splat_bomb_throw");

    /**
     * Registered as soon as the class initializes, for example when InkExplosion first reads
     * SPLAT_BOMB_EXPLOSION.
     */
    public static final SoundEvent SPLAT_BOMB_THROW = Registry.register(
        BuiltInRegistries.SOUND_EVENT,
        SPLAT_BOMB_THROW_ID,
        SoundEvent.createVariableRangeEvent(SPLAT_BOMB_THROW_ID)
    );

    private static final Identifier SPLAT_BOMB_EXPLOSION_ID =
        Identifier.fromNamespaceAndPath("ink_craft_splat_bomb", "splat_bomb_explosion");
    public static final SoundEvent SPLAT_BOMB_EXPLOSION = Registry.register(
        BuiltInRegistries.SOUND_EVENT,
        SPLAT_BOMB_EXPLOSION_ID,
        SoundEvent.createVariableRangeEvent(SPLAT_BOMB_EXPLOSION_ID)
    );

    /**
     * A 0.55-block cube tracked by clients within 8 chunks, synced every tick, with no loot table.
     */
    public static final EntityType<SplatBombEntity> SPLAT_BOMB = Registry.register(
        BuiltInRegistries.ENTITY_TYPE,
        Identifier.fromNamespaceAndPath("ink_craft", "splat_bomb"),
        EntityType.Builder.<SplatBombEntity>of(SplatBombEntity::new, MobCategory.MISC)
            .sized(0.55F, 0.55F)
            .clientTrackingRange(8)
            .updateInterval(1)
            .noLootTable()
            .build(ResourceKey.create(
                Registries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("ink_craft", "splat_bomb")
            ))
    );

    /**
     * These stay null until init() runs.
     */
    public static Item SPLAT_BOMB_ORANGE;
    public static Item SPLAT_BOMB_PINK;
    public static Item SPLAT_BOMB_BLUE;
    public static Item SPLAT_BOMB_YELLOW;
    public static Item SPLAT_BOMB_GREEN;
    public static Item SPLAT_BOMB_PURPLE;
    public static Item SPLAT_BOMB_CYAN;
    public static Item SPLAT_BOMB_RED;

    private static boolean initialized;

    private SplatBombContent() {}

    public static void init() {
        // Repeated calls return here, so each item is registered only once.
        if (initialized) return;
        initialized = true;

        SPLAT_BOMB_ORANGE = register(SplatBombColor.ORANGE);
        SPLAT_BOMB_PINK = register(SplatBombColor.PINK);
        SPLAT_BOMB_BLUE = register(SplatBombColor.BLUE);
        SPLAT_BOMB_YELLOW = register(SplatBombColor.YELLOW);
        SPLAT_BOMB_GREEN = register(SplatBombColor.GREEN);
        SPLAT_BOMB_PURPLE = register(SplatBombColor.PURPLE);
        SPLAT_BOMB_CYAN = register(SplatBombColor.CYAN);
        SPLAT_BOMB_RED = register(SplatBombColor.RED);

        SuctionBombContent.init();
        CurlingBombContent.init();
        InkCraftCreativeInventory.init();
    }

    private static Item register(SplatBombColor color) {
        // CYAN, for example, yields the id ink_craft:splat_bomb_cyan.
        String name = "splat_bomb_" + color.serializedName();
        ResourceKey<Item> key = ResourceKey.create(
            Registries.ITEM,
            Identifier.fromNamespaceAndPath("ink_craft", name)
        );
        Function<Item.Properties, Item> factory =
            properties -> new SplatBombItem(properties.stacksTo(16).rarity(Rarity.RARE), color);
        return Items.registerItem(key, factory);
    }

    public static Item itemFor(SplatBombColor color) {
        Item resolved = switch (color) {
            case ORANGE -> SPLAT_BOMB_ORANGE;
            case PINK -> SPLAT_BOMB_PINK;
            case BLUE -> SPLAT_BOMB_BLUE;
            case YELLOW -> SPLAT_BOMB_YELLOW;
            case GREEN -> SPLAT_BOMB_GREEN;
            case PURPLE -> SPLAT_BOMB_PURPLE;
            case CYAN -> SPLAT_BOMB_CYAN;
            case RED -> SPLAT_BOMB_RED;
        };
        // A snowball stands in for any item not yet registered.
        return resolved != null ? resolved : Items.SNOWBALL;
    }
}
