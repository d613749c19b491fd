/*
 * Creates and registers the mod's 24 entity types in the ink_craft namespace, then gives default
 * attributes to the 16 that are mobs. Each public static field is initialized by register() while
 * the class loads, so every type is in the registry as soon as the class is first touched, before
 * load() runs. load() only adds the attribute step, and by then every field is already set. Three
 * size profiles repeat: inklings (0.6 by 1.8, MONSTER), squids (0.75 by 0.4, MONSTER) and ink
 * shots (0.5 by 0.5, MISC).
 */
package net.mcreator.inkcraft.init;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.mcreator.inkcraft.entity.BlueInkEntity;
import net.mcreator.inkcraft.entity.BlueSquidEntity;
import net.mcreator.inkcraft.entity.BlueinklingEntity;
import net.mcreator.inkcraft.entity.CyanInkEntity;
import net.mcreator.inkcraft.entity.CyanSquidEntity;
import net.mcreator.inkcraft.entity.CyaninklingEntity;
import net.mcreator.inkcraft.entity.GreenInkEntity;
import net.mcreator.inkcraft.entity.GreenSquidEntity;
import net.mcreator.inkcraft.entity.GreeninklingEntity;
import net.mcreator.inkcraft.entity.InklingEntity;
import net.mcreator.inkcraft.entity.OrangeSquidEntity;
import net.mcreator.inkcraft.entity.OrangeinkEntity;
import net.mcreator.inkcraft.entity.PinkInkEntity;
import net.mcreator.inkcraft.entity.PinkSquidEntity;
import net.mcreator.inkcraft.entity.PinkinklingEntity;
import net.mcreator.inkcraft.entity.PurpleInkEntity;
import net.mcreator.inkcraft.entity.PurpleSquidEntity;
import net.mcreator.inkcraft.entity.PurpleinklingEntity;
import net.mcreator.inkcraft.entity.RedInkEntity;
import net.mcreator.inkcraft.entity.RedSquidEntity;
import net.mcreator.inkcraft.entity.RedinklingEntity;
import net.mcreator.inkcraft.entity.YellowInkEntity;
import net.mcreator.inkcraft.entity.YellowSquidEntity;
import net.mcreator.inkcraft.entity.YellowinklingEntity;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/**
 * Static initializers run top to bottom when the class loads, so all of these registrations happen
 * together and in this order.
 */
public class InkCraftModEntities {
	/**
	 * An inkling is 0.6 blocks wide and 1.8 tall. Its position is sent to clients every 3 ticks,
	 * and clientTrackingRange(64) sets how far away clients keep tracking it.
	 */
	public static EntityType<InklingEntity> INKLING = register("inkling",
			EntityType.Builder.<InklingEntity>of(InklingEntity::new, MobCategory.MONSTER).clientTrackingRange(64).updateInterval(3).sized(0.6f, 1.8f)
	);
	public static EntityType<PinkinklingEntity> PINKINKLING = register("pinkinkling",
			EntityType.Builder.<PinkinklingEntity>of(PinkinklingEntity::new, MobCategory.MONSTER).clientTrackingRange(64).updateInterval(3).sized(0.6f, 1.8f)
	);
	/**
	 * The ink types use the MISC category and updateInterval(1), so their position is sent every
	 * tick rather than every 3. This keeps fast projectiles smooth on clients, and their 0.5 by
	 * 0.5 box is smaller than any mob here.
	 */
	public static EntityType<OrangeinkEntity> ORANGEINK = register("orangeink",
			EntityType.Builder.<OrangeinkEntity>of(OrangeinkEntity::new, MobCategory.MISC).clientTrackingRange(64).updateInterval(1).sized(0.5f, 0.5f)
	);
	public static EntityType<PinkInkEntity> PINK_INK = register("pink_ink",
			EntityType.Builder.<PinkInkEntity>of(PinkInkEntity::new, MobCategory.MISC).clientTrackingRange(64).updateInterval(1).sized(0.5f, 0.5f)
	);
	/**
	 * Squids are wider than they are tall (0.75 by 0.4) and count as MONSTER, like the inklings.
	 */
	public static EntityType<OrangeSquidEntity> ORANGE_SQUID = register("orange_squid",
			EntityType.Builder.<OrangeSquidEntity>of(OrangeSquidEntity::new, MobCategory.MONSTER).clientTrackingRange(64).updateInterval(3).sized(0.75f, 0.4f)
	);
	public static EntityType<PinkSquidEntity> PINK_SQUID = register("pink_squid",
			EntityType.Builder.<PinkSquidEntity>of(PinkSquidEntity::new, MobCategory.MONSTER).clientTrackingRange(64).updateInterval(3).sized(0.75f, 0.4f)
	);
	/**
	 * The blue, yellow, green, purple, cyan and red groups below repeat the same three profiles
	 * (ink shot, inkling, squid) with only the class and name changed.
	 */
	public static EntityType<BlueInkEntity> BLUE_INK = register("blue_ink",
			EntityType.Builder.<BlueInkEntity>of(BlueInkEntity::new, MobCategory.MISC).clientTrackingRange(64).updateInterval(1).sized(0.5f, 0.5f)
	);
	public static EntityType<BlueinklingEntity> BLUEINKLING = register("blueinkling",
			EntityType.Builder.<BlueinklingEntity>of(BlueinklingEntity::new, MobCategory.MONSTER).clientTrackingRange(64).updateInterval(3).sized(0.6f, 1.8f)
	);
	public static EntityType<BlueSquidEntity> BLUE_SQUID = register("blue_squid",
			EntityType.Builder.<BlueSquidEntity>of(BlueSquidEntity::new, MobCategory.MONSTER).clientTrackingRange(64).updateInterval(3).sized(0.75f, 0.4f)
	);
	public static EntityType<YellowInkEntity> YELLOW_INK = register("yellow_ink",
			EntityType.Builder.<YellowInkEntity>of(YellowInkEntity::new, MobCategory.MISC).clientTrackingRange(64).updateInterval(1).sized(0.5f, 0.5f)
	);
	public static EntityType<YellowinklingEntity> YELLOWINKLING = register("yellowinkling",
			EntityType.Builder.<YellowinklingEntity>of(YellowinklingEntity::new, MobCategory.MONSTER).clientTrackingRange(64).updateInterval(3).sized(0.6f, 1.8f)
	);
	public static EntityType<YellowSquidEntity> YELLOW_SQUID = register("yellow_squid",
			EntityType.Builder.<YellowSquidEntity>of(YellowSquidEntity::new, MobCategory.MONSTER).clientTrackingRange(64).updateInterval(3).sized(0.75f, 0.4f)
	);
	public static EntityType<GreenInkEntity> GREEN_INK = register("green_ink",
			EntityType.Builder.<GreenInkEntity>of(GreenInkEntity::new, MobCategory.MISC).clientTrackingRange(64).updateInterval(1).sized(0.5f, 0.5f)
	);
	public static EntityType<GreeninklingEntity> GREENINKLING = register("greeninkling",
			EntityType.Builder.<GreeninklingEntity>of(GreeninklingEntity::new, MobCategory.MONSTER).clientTrackingRange(64).updateInterval(3).sized(0.6f, 1.8f)
	);
	public static EntityType<GreenSquidEntity> GREEN_SQUID = register("green_squid",
			EntityType.Builder.<GreenSquidEntity>of(GreenSquidEntity::new, MobCategory.MONSTER).clientTrackingRange(64).updateInterval(3).sized(0.75f, 0.4f)
	);
	public static EntityType<PurpleInkEntity> PURPLE_INK = register("purple_ink",
			EntityType.Builder.<PurpleInkEntity>of(PurpleInkEntity::new, MobCategory.MISC).clientTrackingRange(64).updateInterval(1).sized(0.5f, 0.5f)
	);
	public static EntityType<PurpleinklingEntity> PURPLEINKLING = register("purpleinkling",
			EntityType.Builder.<PurpleinklingEntity>of(PurpleinklingEntity::new, MobCategory.MONSTER).clientTrackingRange(64).updateInterval(3).sized(0.6f, 1.8f)
	);
	public static EntityType<PurpleSquidEntity> PURPLE_SQUID = register("purple_squid",
			EntityType.Builder.<PurpleSquidEntity>of(PurpleSquidEntity::new, MobCategory.MONSTER).clientTrackingRange(64).updateInterval(3).sized(0.75f, 0.4f)
	);
	public static EntityType<CyanInkEntity> CYAN_INK = register("cyan_ink",
			EntityType.Builder.<CyanInkEntity>of(CyanInkEntity::new, MobCategory.MISC).clientTrackingRange(64).updateInterval(1).sized(0.5f, 0.5f)
	);
	public static EntityType<CyaninklingEntity> CYANINKLING = register("cyaninkling",
			EntityType.Builder.<CyaninklingEntity>of(CyaninklingEntity::new, MobCategory.MONSTER).clientTrackingRange(64).updateInterval(3).sized(0.6f, 1.8f)
	);
	public static EntityType<CyanSquidEntity> CYAN_SQUID = register("cyan_squid",
			EntityType.Builder.<CyanSquidEntity>of(CyanSquidEntity::new, MobCategory.MONSTER).clientTrackingRange(64).updateInterval(3).sized(0.75f, 0.4f)
	);
	public static EntityType<RedInkEntity> RED_INK = register("red_ink",
			EntityType.Builder.<RedInkEntity>of(RedInkEntity::new, MobCategory.MISC).clientTrackingRange(64).updateInterval(1).sized(0.5f, 0.5f)
	);
	public static EntityType<RedinklingEntity> REDINKLING = register("redinkling",
			EntityType.Builder.<RedinklingEntity>of(RedinklingEntity::new, MobCategory.MONSTER).clientTrackingRange(64).updateInterval(3).sized(0.6f, 1.8f)
	);
	public static EntityType<RedSquidEntity> RED_SQUID = register("red_squid",
			EntityType.Builder.<RedSquidEntity>of(RedSquidEntity::new, MobCategory.MONSTER).clientTrackingRange(64).updateInterval(3).sized(0.75f, 0.4f)
	);

	/**
	 * Runs init() and then registerAttributes(). The entity types themselves were already
	 * registered when the class loaded, which happens no later than this call.
	 */
	public static void load() {
		init();
		registerAttributes();
	}

	/**
	 * The same name is used twice: once as the registry id, and once in the ResourceKey that
	 * build() puts into the type. The two must stay identical, or the type's own key would differ
	 * from the id it is stored under. For example, "red_squid" yields ink_craft:red_squid in both
	 * places.
	 */
	private static <T extends Entity> EntityType<T> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("ink_craft", registryname), entityTypeBuilder.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("ink_craft", registryname))));
	}

	public static void init() {
	}

	/**
	 * Fabric requires default attributes for each living entity type. This method covers exactly
	 * the 8 inkling and 8 squid types. The 8 MISC ink types get none, because they are not
	 * registered here as mobs.
	 */
	public static void registerAttributes() {
		// Each createAttributes() builder comes from the entity class itself, so that class
		// defines health, speed and other stats, and this method only links them to the type.
		FabricDefaultAttributeRegistry.register(INKLING, InklingEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(PINKINKLING, PinkinklingEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(ORANGE_SQUID, OrangeSquidEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(PINK_SQUID, PinkSquidEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(BLUEINKLING, BlueinklingEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(BLUE_SQUID, BlueSquidEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(YELLOWINKLING, YellowinklingEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(YELLOW_SQUID, YellowSquidEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(GREENINKLING, GreeninklingEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(GREEN_SQUID, GreenSquidEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(PURPLEINKLING, PurpleinklingEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(PURPLE_SQUID, PurpleSquidEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(CYANINKLING, CyaninklingEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(CYAN_SQUID, CyanSquidEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(REDINKLING, RedinklingEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(RED_SQUID, RedSquidEntity.createAttributes());
	}
}
