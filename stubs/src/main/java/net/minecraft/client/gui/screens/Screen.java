// Stand-in for Minecraft's Screen: a titled GUI screen with buttons; a click presses the button under the point.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * Keeps only Buttons as its widgets, unlike Minecraft's Screen, which takes any renderable,
 * clickable widget and also tracks keyboard focus and narration.
 */
public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	protected int width;
	protected int height;
	private final List<Button> buttons = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	/** Called when the screen opens: sizes it and builds its buttons anew. */
	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		buttons.clear();
		init();
	}

	protected void init() {
	}

	protected <T extends Button> T addRenderableWidget(T button) {
		buttons.add(button);
		return button;
	}

	public List<Button> buttons() {
		return List.copyOf(buttons);
	}

	public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		graphics.fillGradient(0, 0, width, height, 0xC0101010, 0xD0101010);
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		for (Button button : buttons)
			button.extractRenderState(graphics, mouseX, mouseY, partialTick);
	}

	public boolean isPauseScreen() {
		return true;
	}

	public void removed() {
	}
}
