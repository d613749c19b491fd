// Stand-in for Minecraft's DamageSources: the damage sources the mod and the stand-in deal.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public final class DamageSources {
	/**
	 * Only genericKill has a tag here; in Minecraft magic also bypasses armour, explosion is
	 * tagged as an explosion, and arrow and thrown are projectiles.
	 */
	private static final DamageType MAGIC = new DamageType("magic", Set.of());
	private static final DamageType THROWN = new DamageType("thrown", Set.of());
	private static final DamageType EXPLOSION = new DamageType("explosion", Set.of());
	private static final DamageType PLAYER_ATTACK = new DamageType("player", Set.of());
	private static final DamageType ARROW = new DamageType("arrow", Set.of());
	private static final DamageType GENERIC_KILL = new DamageType("genericKill", Set.of(DamageTypeTags.BYPASSES_INVULNERABILITY));

	public DamageSource magic() {
		return new DamageSource(MAGIC, null, null);
	}

	public DamageSource thrown(Entity projectile, Entity owner) {
		return new DamageSource(THROWN, projectile, owner);
	}

	public DamageSource explosion(Entity source, Entity owner) {
		return new DamageSource(EXPLOSION, source, owner);
	}

	public DamageSource playerAttack(Player player) {
		return new DamageSource(PLAYER_ATTACK, player, player);
	}

	public DamageSource arrow(Entity arrow, Entity owner) {
		return new DamageSource(ARROW, arrow, owner);
	}

	public DamageSource genericKill() {
		return new DamageSource(GENERIC_KILL, null, null);
	}
}
