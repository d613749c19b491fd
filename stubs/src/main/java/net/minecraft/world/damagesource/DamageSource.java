// Stand-in for Minecraft's DamageSource: a kind of damage, the entity that dealt it directly and the one behind it.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public record DamageSource(DamageType type, Entity directEntity, Entity causingEntity) {
	public Entity getDirectEntity() {
		return directEntity;
	}

	public Entity getEntity() {
		return causingEntity;
	}

	public boolean is(TagKey<DamageType> tag) {
		return type.tags().contains(tag);
	}
}
