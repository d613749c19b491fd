// Stand-in for Minecraft's GuiGraphicsExtractor: records each rectangle, texture, text and item the GUI asks to draw into a frame.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import standin.Frame;

public class GuiGraphicsExtractor {
	private final Frame frame;
	private final ItemModelResolver itemModelResolver;
	private final int width;
	private final int height;

	public GuiGraphicsExtractor(Frame frame, ItemModelResolver itemModelResolver, int width, int height) {
		this.frame = frame;
		this.itemModelResolver = itemModelResolver;
		this.width = width;
		this.height = height;
	}

	public int guiWidth() {
		return width;
	}

	public int guiHeight() {
		return height;
	}

	public void fill(int x0, int y0, int x1, int y1, int color) {
		fillGradient(x0, y0, x1, y1, color, color);
	}

	public void fillGradient(int x0, int y0, int x1, int y1, int colorTop, int colorBottom) {
		frame.fills().add(new Frame.Fill(Math.min(x0, x1), Math.min(y0, y1), Math.max(x0, x1), Math.max(y0, y1), colorTop, colorBottom));
	}

	/** A one-pixel frame: four fills. */
	public void outline(int x, int y, int width, int height, int color) {
		fill(x, y, x + width, y + 1, color);
		fill(x, y + height - 1, x + width, y + height, color);
		fill(x, y + 1, x + 1, y + height - 1, color);
		fill(x + width - 1, y + 1, x + width, y + height - 1, color);
	}

	/** Text centred on x; a colour set on the text replaces the given one but keeps its alpha. */
	public void centeredText(Font font, Component text, int x, int y, int color) {
		if (text instanceof MutableComponent mutable && mutable.getColor() != null)
			color = color & 0xFF000000 | mutable.getColor() & 0xFFFFFF;
		frame.texts().add(new Frame.Text(text.getString(), x, y, color, true));
	}

	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		blit(pipeline, texture, x, y, u, v, width, height, width, height, textureWidth, textureHeight, -1);
	}

	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int uWidth, int vHeight, int textureWidth, int textureHeight) {
		blit(pipeline, texture, x, y, u, v, width, height, uWidth, vHeight, textureWidth, textureHeight, -1);
	}

	/** Draws the region (u, v, uWidth, vHeight) of the texture stretched over (x, y, width, height), tinted by color. */
	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int uWidth, int vHeight, int textureWidth, int textureHeight,
			int color) {
		frame.require(texture);
		frame.blits().add(new Frame.Blit(texture, x, y, width, height, u, v, uWidth, vHeight, textureWidth, textureHeight, color));
	}

	/** A 16x16 item at (x, y): its item model submits into the recorded GUI item. */
	public void item(ItemStack stack, int x, int y) {
		if (stack.isEmpty())
			return;
		List<Frame.SubmittedModel> models = new ArrayList<>();
		ItemStackRenderState state = new ItemStackRenderState();
		itemModelResolver.update(state, stack);
		PoseStack poseStack = new PoseStack();
		poseStack.translate(x + 8, y + 8, 150);
		poseStack.scale(16F, -16F, 16F);
		state.submit(poseStack, new SubmitNodeCollector(frame, models), 0xF000F0, OverlayTexture.NO_OVERLAY, 0);
		frame.items().add(new Frame.GuiItem(BuiltInRegistries.ITEM.getKey(stack.getItem()), x, y, models));
	}
}
