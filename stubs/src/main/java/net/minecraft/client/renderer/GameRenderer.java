// Stand-in for Minecraft's GameRenderer: the camera, the projection to the screen, and one frame: entities through their renderers, particles, HUD, screen, recorded.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.phys.Vec3;

import standin.Frame;

public class GameRenderer {
	private static final double NEAR = 0.05;
	private static final double FAR = 256;
	private static final Identifier HOTBAR = Identifier.withDefaultNamespace("textures/gui/sprites/hud/hotbar.png");
	private static final Identifier HOTBAR_SELECTION = Identifier.withDefaultNamespace("textures/gui/sprites/hud/hotbar_selection.png");
	private static final Identifier CROSSHAIR = Identifier.withDefaultNamespace("textures/gui/sprites/hud/crosshair.png");
	private final Minecraft minecraft;
	private final Camera mainCamera = new Camera();
	private final Frustum frustum = new Frustum();
	private final EntityRendererProvider.Context context;
	private final ItemModelResolver itemModelResolver;
	private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();

	public GameRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
		EntityModelSet models = new EntityModelSet();
		this.itemModelResolver = new ItemModelResolver(models);
		this.context = new EntityRendererProvider.Context(models, itemModelResolver);
	}

	/**
	 * The point in normalized device coordinates of the camera's perspective (vertical field of view from the options, the GUI's aspect):
	 * x right and y up in [-1, 1] on screen, z in [-1, 1] between the near and far planes, outside when behind the camera.
	 */
	public Vec3 projectPointToScreen(Vec3 point) {
		double yaw = Math.toRadians(mainCamera.yRot());
		double pitch = Math.toRadians(mainCamera.xRot());
		Vec3 forward = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
		Vec3 right = new Vec3(-Math.cos(yaw), 0, -Math.sin(yaw));
		Vec3 up = new Vec3(right.y * forward.z - right.z * forward.y, right.z * forward.x - right.x * forward.z, right.x * forward.y - right.y * forward.x);
		Vec3 relative = point.subtract(mainCamera.position());
		double depth = dot(relative, forward);
		double tanHalfFov = Math.tan(Math.toRadians(minecraft.options.fov().get()) / 2);
		double aspect = (double) Minecraft.GUI_WIDTH / Minecraft.GUI_HEIGHT;
		return new Vec3(dot(relative, right) / (depth * tanHalfFov * aspect), dot(relative, up) / (depth * tanHalfFov),
				(FAR + NEAR) / (FAR - NEAR) - 2 * FAR * NEAR / ((FAR - NEAR) * depth));
	}

	private static double dot(Vec3 a, Vec3 b) {
		return a.x * b.x + a.y * b.y + a.z * b.z;
	}

	/** One frame: the camera, every entity its renderer lets through (the client's player only from a detached camera), the particles, the HUD unless hidden, the open screen. */
	public Frame render(DeltaTracker tracker) {
		Frame frame = new Frame();
		float partialTick = tracker.getGameTimeDeltaPartialTick(false);
		if (minecraft.level != null && minecraft.player != null) {
			mainCamera.update(tracker);
			CameraRenderState camera = new CameraRenderState();
			camera.pos = mainCamera.position();
			SubmitNodeCollector collector = new SubmitNodeCollector(frame, frame.models());
			// Blocks are never recorded, only entities and particles, whereas Minecraft's renderer
			// also draws the level's terrain.
			for (Entity entity : minecraft.level.entitiesForRendering()) {
				if (entity == minecraft.player && !mainCamera.isDetached())
					continue;
				EntityRenderer<?, ?> renderer = renderer(entity.getType());
				if (renderer != null) {
					collector.setEntityId(entity.getId());
					submit(renderer, entity, partialTick, collector, camera);
				}
			}
			minecraft.particleEngine.extract(frame, partialTick);
		}
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(frame, itemModelResolver, Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT);
		if (!minecraft.options.hideGui && minecraft.player != null)
			for (HudElement element : HudElementRegistry.inOrder(this::vanillaHudElement))
				element.render(graphics, tracker);
		if (minecraft.screen != null) {
			// There is no mouse here, so -1, -1 is passed where Minecraft passes the cursor's
			// position in GUI coordinates.
			minecraft.screen.extractBackground(graphics, -1, -1, partialTick);
			minecraft.screen.extractRenderState(graphics, -1, -1, partialTick);
		}
		return frame;
	}

	@SuppressWarnings("unchecked")
	private <T extends Entity, S extends EntityRenderState> void submit(EntityRenderer<T, S> renderer, Entity entity, float partialTick, SubmitNodeCollector collector,
			CameraRenderState camera) {
		if (!renderer.shouldRender((T) entity, frustum, camera.pos.x, camera.pos.y, camera.pos.z))
			return;
		S state = renderer.createRenderState();
		renderer.extractRenderState((T) entity, state, partialTick);
		PoseStack poseStack = new PoseStack();
		poseStack.translate(state.x - camera.pos.x, state.y - camera.pos.y, state.z - camera.pos.z);
		renderer.submit(state, poseStack, collector, camera);
	}

	/** The type's renderer, made on first use from its registered provider (players get the avatar renderer); living ones get their layers registered. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private EntityRenderer<?, ?> renderer(EntityType<?> type) {
		EntityRenderer<?, ?> renderer = renderers.get(type);
		if (renderer != null)
			return renderer;
		// Minecraft builds all entity renderers on resource reload and keeps separate wide and
		// slim renderers for players by skin; here each is made on first use, and a player always
		// gets the wide-arm one.
		EntityRendererProvider<?> provider = EntityRendererRegistry.get(type);
		if (provider != null)
			renderer = provider.create(context);
		else if (type == EntityType.PLAYER)
			renderer = new AvatarRenderer<>(context, false);
		else
			return null;
		if (renderer instanceof LivingEntityRenderer<?, ?, ?> living) {
			LivingEntityRenderLayerRegistrationCallback.EVENT.invoker().registerRenderLayers((EntityType<? extends LivingEntity>) type, living,
					layer -> ((LivingEntityRenderer) living).addLayer((RenderLayer) layer), context);
		}
		renderers.put(type, renderer);
		return renderer;
	}

	private HudElement vanillaHudElement(Identifier id) {
		if (id.equals(VanillaHudElements.CROSSHAIR))
			return (graphics, tracker) -> {
				if (minecraft.options.getCameraType().isFirstPerson())
					graphics.blit(RenderPipelines.GUI_TEXTURED, CROSSHAIR, (graphics.guiWidth() - 15) / 2, (graphics.guiHeight() - 15) / 2, 0, 0, 15, 15, 15, 15);
			};
		if (id.equals(VanillaHudElements.HOTBAR))
			return (graphics, tracker) -> {
				int left = graphics.guiWidth() / 2 - 91;
				int top = graphics.guiHeight() - 22;
				Inventory inventory = minecraft.player.getInventory();
				graphics.blit(RenderPipelines.GUI_TEXTURED, HOTBAR, left, top, 0, 0, 182, 22, 182, 22);
				graphics.blit(RenderPipelines.GUI_TEXTURED, HOTBAR_SELECTION, left - 1 + inventory.getSelectedSlot() * 20, top - 1, 0, 0, 24, 23, 24, 23);
				// Only the nine main slots; Minecraft's hotbar also shows the offhand slot beside
				// them.
				for (int slot = 0; slot < 9; slot++)
					graphics.item(inventory.getItem(slot), left + 3 + slot * 20, top + 3);
			};
		// Every other vanilla element draws nothing in this stub, where Minecraft draws health,
		// food, experience, chat and others.
		return (graphics, tracker) -> {
		};
	}
}
