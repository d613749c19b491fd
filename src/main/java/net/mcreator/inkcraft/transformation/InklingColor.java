/*
 * Lists the eight ink colors a player can turn into. Each color has a lowercase id, which is
 * stored in the player's color attachment and sent in packets, plus a translation key for its
 * name, an RGB text color and a texture file name. fromId turns a stored or received id back into
 * its constant.
 */
package net.mcreator.inkcraft.transformation;

import java.util.Arrays;
import java.util.Optional;

public enum InklingColor {
	ORANGE("orange", "ink_craft.gui.inkling_color.orange", 0xFF8A00, "inkling.png"),
	PINK("pink", "ink_craft.gui.inkling_color.pink", 0xFF2A9D, "inkling_pink.png"),
	BLUE("blue", "ink_craft.gui.inkling_color.blue", 0x2389FF, "inkling_blue.png"),
	YELLOW("yellow", "ink_craft.gui.inkling_color.yellow", 0xFFE600, "inkling_yellow.png"),
	GREEN("green", "ink_craft.gui.inkling_color.green", 0x65D92F, "inkling_green.png"),
	PURPLE("purple", "ink_craft.gui.inkling_color.purple", 0xA63CFF, "inkling_purple.png"),
	CYAN("cyan", "color.minecraft.cyan", 0x00D9E6, "inkling_cyan.png"),
	RED("red", "ink_craft.gui.inkling_color.red", 0xFF1E00, "inkling_red.png");

	private final String id;
	private final String translationKey;
	private final int textColor;
	private final String textureName;

	InklingColor(String id, String translationKey, int textColor, String textureName) {
		this.id = id;
		this.translationKey = translationKey;
		this.textColor = textColor;
		this.textureName = textureName;
	}

	public String id() {
		return id;
	}

	public String translationKey() {
		return translationKey;
	}

	public int textColor() {
		return textColor;
	}

	public String textureName() {
		return textureName;
	}

	/**
	 * Scans every constant and compares ids exactly, so case matters. Any unknown id gives empty,
	 * including "human" and "clear", and callers read empty as not transformed.
	 */
	public static Optional<InklingColor> fromId(String id) {
		return Arrays.stream(values()).filter(color -> color.id.equals(id)).findFirst();
	}
}
