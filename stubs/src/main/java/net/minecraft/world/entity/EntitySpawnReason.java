// Stand-in for Minecraft's EntitySpawnReason.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
	EVENT, SPAWN_ITEM_USE, COMMAND, LOAD
}
