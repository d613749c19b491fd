// Stand-in for Minecraft's TagKey: the name of a tag.
package net.minecraft.tags;

public record TagKey<T>(String name) {
}
