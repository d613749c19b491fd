// Stand-in for Minecraft's EntityRenderState (with Fabric's render state data): what a renderer took from its entity for one frame.
package net.minecraft.client.renderer.entity.state;

import java.util.IdentityHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;

public class EntityRenderState {
	public int id = -1;
	public double x, y, z;
	public float ageInTicks;
	public int lightCoords = 0xF000F0;
	public int outlineColor;
	private final Map<RenderStateDataKey<?>, Object> data = new IdentityHashMap<>();

	public <T> void setData(RenderStateDataKey<T> key, T value) {
		data.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(RenderStateDataKey<T> key) {
		return (T) data.get(key);
	}
}
