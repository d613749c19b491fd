// Stand-in for Minecraft's Component: chat text, literal or translated (from the en_us language files).
package net.minecraft.network.chat;

public interface Component {
	static MutableComponent literal(String text) {
		return new MutableComponent(text, null, new Object[0]);
	}

	static MutableComponent translatable(String key, Object... args) {
		return new MutableComponent(null, key, args);
	}

	/** The text as shown: translations resolved, arguments filled in. */
	String getString();
}
