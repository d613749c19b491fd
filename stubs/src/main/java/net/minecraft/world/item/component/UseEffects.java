// Stand-in for Minecraft's UseEffects component: whether using the item may go on while sprinting, and the speed while using it.
package net.minecraft.world.item.component;

public record UseEffects(boolean canSprint, boolean interactVibrations, float speedMultiplier) {
}
