// Stand-in for Minecraft's CommandBuildContext: what command builders may look up (nothing, for literal commands).
package net.minecraft.commands;

public final class CommandBuildContext {
}
