// Stand-in for Fabric's FabricDefaultAttributeRegistry: the default attributes of each living entity type (the player's built in).
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;

public final class FabricDefaultAttributeRegistry {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	private FabricDefaultAttributeRegistry() {
	}

	public static void register(EntityType<? extends LivingEntity> type, AttributeSupplier.Builder builder) {
		// A second registration for the same type throws here, whereas Fabric's registry replaces
		// the earlier supplier and only logs it.
		if (SUPPLIERS.put(type, builder.build()) != null)
			throw new IllegalStateException("Default attributes registered twice for " + type);
	}

	public static AttributeSupplier get(EntityType<?> type) {
		if (type == EntityType.PLAYER)
			return SUPPLIERS.computeIfAbsent(type, key -> Player.createAttributes().build());
		return SUPPLIERS.get(type);
	}
}
