// Stand-in for Minecraft's Stat: one counted statistic, such as uses of an item.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
