// Stand-in for Minecraft's KeyMapping: a key's held state and its clicks not yet handled.
package net.minecraft.client;

public class KeyMapping {
	private boolean down;
	private int clicks;

	public void setDown(boolean down) {
		// Unlike the game's KeyMapping, whose setDown only sets the held state, a press here also
		// counts a click.
		if (down && !this.down)
			clicks++;
		this.down = down;
	}

	public boolean isDown() {
		return down;
	}

	public boolean consumeClick() {
		if (clicks == 0)
			return false;
		clicks--;
		return true;
	}
}
