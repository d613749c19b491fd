/*
 * Registers the shot entity type with the game's entity-type registry as soon as this class is
 * initialized, as a 0.15-block box that is tracked within 10 chunks, updated every tick, never
 * saved and has no loot table.
 */
package net.mcreator.inkcraft.splatcharger;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/**
 * The Splat Charger's entity type.
 */
public final class SplatChargerContent {
    /** A small, unsaved shot without loot, tracked every tick. */
    public static final EntityType<SplatChargerProjectile> PROJECTILE = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            Identifier.parse("ink_craft:splat_charger_shot"),
            EntityType.Builder.<SplatChargerProjectile>of(SplatChargerProjectile::new, MobCategory.MISC)
                    .sized(0.15F, 0.15F)
                    .clientTrackingRange(10)
                    .updateInterval(1)
                    .noSave()
                    .noLootTable()
                    .build(ResourceKey.create(Registries.ENTITY_TYPE,
                            Identifier.parse("ink_craft:splat_charger_shot"))));

    private SplatChargerContent() {
    }

    /**
     * The body is empty on purpose: calling it loads the class, which runs the static PROJECTILE
     * registration above.
     */
    public static void init() {
    }
}
