/*
 * Shows a non-pausing menu where the player picks an inkling colour, switches back to human, or
 * toggles the model between "m" and "f". Choosing a colour or human sends one payload and closes
 * the screen. The model toggle sends its payload at once and leaves the screen open. Button
 * positions come from the number of colours, and the render method works out the same panel height
 * so the background panel fits around the buttons.
 */
package net.mcreator.inkcraft.client.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.mcreator.inkcraft.transformation.SelectInklingColorPayload;
import net.mcreator.inkcraft.transformation.SelectInklingModelPayload;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

@Environment(EnvType.CLIENT)
public final class InklingColorScreen extends Screen {
	private static final int BUTTON_WIDTH = 104;
	private static final int BUTTON_HEIGHT = 20;
	private static final int GAP = 6;

	/**
	 * Default used when there is no player; any value other than "m" is labelled F.
	 */
	private String selectedModel = "m";

	private InklingColorScreen() {
		super(Component.translatable("ink_craft.gui.inkling_color.title"));
	}

	public static void open() {
		Minecraft.getInstance().setScreen(new InklingColorScreen());
	}

	@Override
	protected void init() {
		super.init();
		// Starts from the player's current model so the toggle label matches it.
		if (minecraft.player != null)
			selectedModel = InklingTransformation.getModel(minecraft.player);

		InklingColor[] colors = InklingColor.values();
		// Colours fill two columns, rounded up; 7 colours give 4 rows.
		int colorRows = (colors.length + 1) / 2;
		// A 52-pixel header, a 24-pixel action row and 26 pixels per colour row; this must match
		// the formula in extractRenderState.
		int panelHeight = 52 + 24 + colorRows * 26;
		int startX = (width - (BUTTON_WIDTH * 2 + GAP)) / 2;
		// The 35-pixel offset leaves room for the title and instructions, drawn at panelY + 13 and
		// + 29.
		int startY = (height - panelHeight) / 2 + 35;
		for (int index = 0; index < colors.length; index++) {
			InklingColor color = colors[index];
			// Even indexes go in the left column and odd ones in the right, 110 pixels apart.
			int x = startX + (index % 2) * (BUTTON_WIDTH + GAP);
			int y = startY + (index / 2) * (BUTTON_HEIGHT + 6);
			Component label = Component.translatable(color.translationKey()).withColor(color.textColor());
			addRenderableWidget(Button.builder(label, button -> select(color.id()))
					.bounds(x, y, BUTTON_WIDTH, BUTTON_HEIGHT)
					.build());
		}

		// The action row sits one extra gap below the last colour row.
		int actionY = startY + colorRows * (BUTTON_HEIGHT + 6) + 6;
		addRenderableWidget(Button.builder(modelLabel(), this::toggleModel)
				.bounds(startX, actionY, BUTTON_WIDTH, BUTTON_HEIGHT)
				.build());
		// Human is sent through the same colour payload, as the id "human".
		addRenderableWidget(Button.builder(Component.translatable("ink_craft.gui.inkling_color.human"), button -> select("human"))
				.bounds(startX + BUTTON_WIDTH + GAP, actionY, BUTTON_WIDTH, BUTTON_HEIGHT)
				.build());
	}

	private Component modelLabel() {
		return Component.literal("m".equals(selectedModel) ? "Model: M" : "Model: F");
	}

	private void toggleModel(Button button) {
		// "m" becomes "f", and anything else becomes "m".
		selectedModel = "m".equals(selectedModel) ? "f" : "m";
		button.setMessage(modelLabel());
		ClientPlayNetworking.send(new SelectInklingModelPayload(selectedModel));
	}

	private void select(String color) {
		ClientPlayNetworking.send(new SelectInklingColorPayload(color));
		// The screen closes right away, without waiting for the server.
		minecraft.setScreen(null);
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		graphics.fillGradient(0, 0, width, height, 0xE0141020, 0xE02A123A);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		int panelWidth = 250;
		int panelHeight = 52 + 24 + ((InklingColor.values().length + 1) / 2) * 26;
		// The 250-pixel panel is wider than the 214-pixel button block, which leaves a margin on
		// each side.
		int panelX = (width - panelWidth) / 2;
		int panelY = (height - panelHeight) / 2;
		graphics.fill(panelX, panelY, panelX + panelWidth, panelY + panelHeight, 0xD0101018);
		graphics.outline(panelX, panelY, panelWidth, panelHeight, 0xFF8E52FF);
		// The panel is drawn before the widgets so the buttons appear on top of it, and the text
		// is drawn last.
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);
		graphics.centeredText(font, title, width / 2, panelY + 13, 0xFFFFFFFF);
		graphics.centeredText(font, Component.translatable("ink_craft.gui.inkling_color.instructions"), width / 2, panelY + 29, 0xFFBDB7CA);
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}
}
