/*
 * Registers the Suction Bomb entity type as soon as this class is initialized, and one rare,
 * stack-of-16 throwable item per SuctionBombColor only when init is called. The item fields stay
 * null until init runs, and itemFor covers that gap by returning the vanilla snowball. Each item's
 * id is built from the color's serialized name, so renaming a color changes its registry id.
 */
package net.mcreator.inkcraft.suctionbomb;

import java.util.function.Function;

import net.mcreator.inkcraft.entity.SuctionBombEntity;
import net.mcreator.inkcraft.item.SuctionBombItem;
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

/**
 * Registry of every Suction Bomb object — the {@code SUCTION_BOMB} entity and the eight
 * {@code SUCTION_BOMB_<COLOR>} items. Each color is a distinct item.
 */
public final class SuctionBombContent {
	/** The thrown projectile entity. */
	public static final EntityType<SuctionBombEntity> SUCTION_BOMB = Registry.register(BuiltInRegistries.ENTITY_TYPE,
			Identifier.fromNamespaceAndPath("ink_craft", "suction_bomb"),
			EntityType.Builder.<SuctionBombEntity>of(SuctionBombEntity::new, MobCategory.MISC)
					.sized(0.6f, 1.05f)
					.clientTrackingRange(8)
					.updateInterval(1)
					.noLootTable()
					.build(ResourceKey.create(Registries.ENTITY_TYPE,
							Identifier.fromNamespaceAndPath("ink_craft", "suction_bomb"))));

	/** One throwable item per color. */
	public static Item SUCTION_BOMB_RED;
	public static Item SUCTION_BOMB_ORANGE;
	public static Item SUCTION_BOMB_YELLOW;
	public static Item SUCTION_BOMB_GREEN;
	public static Item SUCTION_BOMB_CYAN;
	public static Item SUCTION_BOMB_BLUE;
	public static Item SUCTION_BOMB_PURPLE;
	public static Item SUCTION_BOMB_PINK;

	/**
	 * Guards init so a second call does not try to register the same item ids again.
	 */
	private static boolean initialized = false;

	private SuctionBombContent() {
	}

	/** Idempotent — registers the items once. */
	public static void init() {
		if (initialized) {
			return;
		}
		// Set before registering, so a call after a failed first attempt returns without retrying.
		initialized = true;

		SUCTION_BOMB_RED = registerItem(SuctionBombColor.RED);
		SUCTION_BOMB_ORANGE = registerItem(SuctionBombColor.ORANGE);
		SUCTION_BOMB_YELLOW = registerItem(SuctionBombColor.YELLOW);
		SUCTION_BOMB_GREEN = registerItem(SuctionBombColor.GREEN);
		SUCTION_BOMB_CYAN = registerItem(SuctionBombColor.CYAN);
		SUCTION_BOMB_BLUE = registerItem(SuctionBombColor.BLUE);
		SUCTION_BOMB_PURPLE = registerItem(SuctionBombColor.PURPLE);
		SUCTION_BOMB_PINK = registerItem(SuctionBombColor.PINK);
	}

	private static Item registerItem(SuctionBombColor color) {
		// For PINK this builds suction_bomb_pink, registered as ink_craft:suction_bomb_pink.
		String name = "suction_bomb_" + color.serializedName();
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM,
				Identifier.fromNamespaceAndPath("ink_craft", name));
		// Applies a stack size of 16 and rare rarity to the incoming properties and passes the
		// color to SuctionBombItem.
		Function<Item.Properties, Item> factory = properties -> new SuctionBombItem(properties.stacksTo(16).rarity(Rarity.RARE), color);
		return Items.registerItem(key, factory);
	}

	/** The item for a color — total over {@link SuctionBombColor} (vanilla snowball while unbound). */
	public static Item itemFor(SuctionBombColor color) {
		Item item = switch (color) {
			case RED -> SUCTION_BOMB_RED;
			case ORANGE -> SUCTION_BOMB_ORANGE;
			case YELLOW -> SUCTION_BOMB_YELLOW;
			case GREEN -> SUCTION_BOMB_GREEN;
			case CYAN -> SUCTION_BOMB_CYAN;
			case BLUE -> SUCTION_BOMB_BLUE;
			case PURPLE -> SUCTION_BOMB_PURPLE;
			case PINK -> SUCTION_BOMB_PINK;
		};
		// Before init runs every field is null, so for example itemFor(PINK) returns
		// Items.SNOWBALL; afterwards it returns the registered item.
		return item != null ? item : Items.SNOWBALL;
	}
}
