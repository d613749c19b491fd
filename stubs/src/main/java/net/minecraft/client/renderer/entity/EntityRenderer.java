// Stand-in for Minecraft's EntityRenderer: takes what it needs from an entity into a render state, then submits it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
	protected float shadowRadius;

	protected EntityRenderer(EntityRendererProvider.Context context) {
	}

	public abstract S createRenderState();

	/** The stand-in culls nothing: every entity is in view. */
	public boolean shouldRender(T entity, Frustum frustum, double camX, double camY, double camZ) {
		return true;
	}

	/** Id, position between the last two ticks, age; the stand-in has no light engine, so everything is fully lit. */
	public void extractRenderState(T entity, S state, float partialTick) {
		Vec3 position = entity.getPosition(partialTick);
		state.id = entity.getId();
		state.x = position.x;
		state.y = position.y;
		state.z = position.z;
		state.ageInTicks = entity.tickCount + partialTick;
		state.lightCoords = 0xF000F0;
	}

	/** What every entity adds (name tag, shadow) is not recorded. */
	public void submit(S state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState camera) {
	}
}
