// Stand-in for Minecraft's MutableComponent: a literal text or a translation key with arguments, and a colour.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String literal;
	private final String key;
	private final Object[] args;
	private Integer color;

	MutableComponent(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	public MutableComponent withColor(int color) {
		this.color = color;
		return this;
	}

	public Integer getColor() {
		return color;
	}

	public String getKey() {
		return key;
	}

	@Override
	public String getString() {
		if (literal != null)
			return literal;
		Object[] shown = new Object[args.length];
		for (int i = 0; i < args.length; i++)
			shown[i] = args[i] instanceof Component component ? component.getString() : args[i];
		// String.format fills the arguments here; Minecraft's translations accept only %s, %n$s
		// and %% placeholders.
		return String.format(Language.getInstance().getOrDefault(key), shown);
	}

	@Override
	public String toString() {
		return getString();
	}
}
