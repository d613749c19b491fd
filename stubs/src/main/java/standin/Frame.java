// The stand-in's record of one client frame: what the GUI and the renderers were asked to draw, and the assets asked for that the mod does not ship.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.joml.Matrix4f;

import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec3;

public record Frame(List<Fill> fills, List<Blit> blits, List<Text> texts, List<GuiItem> items, List<SubmittedModel> models,
		List<ParticleQuad> particles, Set<Identifier> missing) {
	public Frame() {
		this(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new LinkedHashSet<>());
	}

	/** Notes an asset (a path under assets/<namespace>/) as missing when it is not Minecraft's own and not on the class path. */
	public void require(Identifier asset) {
		if (!asset.getNamespace().equals("minecraft") && !Assets.shipped(asset))
			missing.add(asset);
	}

	/** A filled rectangle from (x0, y0) to (x1, y1); a plain fill has the same colour at top and bottom. */
	public record Fill(int x0, int y0, int x1, int y1, int colorTop, int colorBottom) {
	}

	public record Blit(Identifier texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight, int color) {
	}

	/** Text drawn at (x, y), or centred on x. */
	public record Text(String text, int x, int y, int color, boolean centered) {
	}

	/** An item drawn in the GUI, with the models its item model submitted. */
	public record GuiItem(Identifier item, int x, int y, List<SubmittedModel> models) {
	}

	/**
	 * A model submitted: its class, its render type's name and texture, tint, light, the id of the entity being drawn (-1 for none),
	 * the pose of each box it showed (none when hidden) and its own pose. A plain item model has no class and its model id as texture.
	 */
	public record SubmittedModel(Class<?> model, Identifier texture, String renderType, int color, int light, int entityId, List<Matrix4f> cubes, Matrix4f pose) {
	}

	public record ParticleQuad(Class<?> particle, Identifier sprite, Vec3 position, float size, float red, float green, float blue, float alpha, float roll, int light, String layer) {
	}
}
