// Stand-in for Minecraft's Font: text is recorded, not drawn, so a font needs nothing but its line height.
package net.minecraft.client.gui;

public class Font {
}
