// Stand-in for Minecraft's DamageTypeTags: the damage type tags the mod tests.
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
	public static final TagKey<DamageType> BYPASSES_INVULNERABILITY = new TagKey<>("bypasses_invulnerability");

	private DamageTypeTags() {
	}
}
