/*
 * Renders frames of a started game and checks what is submitted for drawing: each ink_craft entity
 * with its own texture, the player as a vanilla body plus an inkling, boy or squid model per
 * colour, the respawner's flight and ink ring, bomb items in the hotbar, and the inkling
 * animations' bone poses. Most tests build the same stone floor through world(), transform the
 * player by writing its attachments directly, and require each frame's missing list to be empty.
 */
package net.mcreator.inkcraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.mcreator.inkcraft.client.model.ModelInk;
import net.mcreator.inkcraft.client.model.ModelSquid;
import net.mcreator.inkcraft.client.model.animations.InklingIdleAnimation;
import net.mcreator.inkcraft.client.model.animations.InklingWalkAnimation;
import net.mcreator.inkcraft.client.player.ModelInklingBoy;
import net.mcreator.inkcraft.client.player.ModelInklingFixed;
import net.mcreator.inkcraft.curlingbomb.CurlingBombColor;
import net.mcreator.inkcraft.curlingbomb.CurlingBombContent;
import net.mcreator.inkcraft.curlingbomb.client.model.CurlingBombModel;
import net.mcreator.inkcraft.init.InkCraftModItems;
import net.mcreator.inkcraft.respawner.InkRespawnSequence;
import net.mcreator.inkcraft.respawner.InkRespawnerContent;
import net.mcreator.inkcraft.respawner.RespawnFlight;
import net.mcreator.inkcraft.respawner.RespawnerInkMoteParticle;
import net.mcreator.inkcraft.respawner.RespawnerSquidParticle;
import net.mcreator.inkcraft.splatbomb.SplatBombColor;
import net.mcreator.inkcraft.splatbomb.SplatBombContent;
import net.mcreator.inkcraft.splatbomb.client.model.SplatBombModel;
import net.mcreator.inkcraft.suctionbomb.SuctionBombColor;
import net.mcreator.inkcraft.suctionbomb.SuctionBombContent;
import net.mcreator.inkcraft.suctionbomb.client.model.SuctionBombModel;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.client.CameraType;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import standin.Frame;
import standin.Game;

class ClientRenderingTest {
	private static final String TEXTURES = "ink_craft:textures/entities/";

	private static Game world() {
		Game game = Game.start();
		// Stone one block below y 0, from x -4 to 4 and z -4 to 12, for spawned entities and the
		// player to stand on.
		game.fill(new BlockPos(-4, -1, -4), new BlockPos(4, -1, 12), Blocks.STONE);
		return game;
	}

	@Test
	void aFrameDrawsEveryInkCraftEntityWithItsOwnShippedTexture() {
		Game game = world();
		Map<Integer, String> types = new HashMap<>();
		int n = 0;
		for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE.values()) {
			String id = BuiltInRegistries.ENTITY_TYPE.getKey(type).toString();
			if (id.startsWith("ink_craft:"))
				types.put(game.spawn(type, n % 4 - 2, 0, 3 + n++ / 4).getId(), id);
		}
		Frame frame = game.frame(0); // before a tick: squids off their ink would turn into inklings
		Map<String, String> textures = new HashMap<>();
		for (Frame.SubmittedModel model : frame.models())
			if (model.model() != null)
				textures.putIfAbsent(types.get(model.entityId()), model.texture().toString());
		assertEquals(28, types.size());
		assertEquals(27, textures.size(), "all but the charger's shot, which draws nothing: " + textures);
		assertEquals(27, textures.values().stream().distinct().count(), textures.toString());
		for (InklingColor color : InklingColor.values())
			textures.forEach((type, texture) -> assertTrue(!type.contains(color.id()) || texture.contains(color.id()), type + " " + texture));
		assertEquals(TEXTURES + "inkling.png", textures.get("ink_craft:inkling"));
		assertTrue(frame.missing().isEmpty(), frame.missing().toString());
	}

	/** The player's own models in a third-person frame: "model texture colour", and the vanilla body's box count. */
	private static List<String> playerModels(Game game) {
		List<String> drawn = new ArrayList<>();
		Frame frame = game.frame(0);
		for (Frame.SubmittedModel model : frame.models())
			if (model.entityId() == game.player().getId()) {
				// The first matching class in this order names the model; a model of any other
				// class makes orElseThrow fail the test.
				Class<?> kind = Stream.of(PlayerModel.class, ModelInklingFixed.class, ModelInklingBoy.class, ModelSquid.class)
						.filter(type -> type.isAssignableFrom(model.model())).findFirst().orElseThrow();
				// An entry reads e.g. "PlayerModel textures/entity/player/wide/steve.png ffffffff
				// 6": kind, texture path, colour in hex, and for the vanilla body only its box
				// count.
				drawn.add(kind.getSimpleName() + " " + model.texture().getPath() + " " + Integer.toHexString(model.color()) + (kind == PlayerModel.class ? " " + model.cubes().size() : ""));
			}
		assertTrue(frame.missing().isEmpty(), frame.missing().toString());
		return drawn;
	}

	/**
	 * Sets the colour and model attachments directly on the player; the frames below show the
	 * renderer following them.
	 */
	private static void become(Game game, String color, String model) {
		((AttachmentTarget) game.player()).setAttached(InklingTransformation.COLOR, color);
		((AttachmentTarget) game.player()).setAttached(InklingTransformation.MODEL, model);
	}

	@Test
	void aTransformedPlayerIsDrawnAsAnInklingOfItsColourAndModel() {
		Game game = world();
		game.client().options.setCameraType(CameraType.THIRD_PERSON_BACK);
		// An untransformed player draws the vanilla body with six boxes; once transformed, the
		// body is still submitted but with zero boxes beside the inkling model.
		String body = "PlayerModel textures/entity/player/wide/steve.png ffffffff ";
		assertEquals(List.of(body + 6), playerModels(game));
		for (InklingColor color : InklingColor.values()) {
			String c = color.id();
			become(game, c, InklingTransformation.MODEL_F);
			// Orange's fixed model uses inkling.png, every other colour inkling_<colour>.png.
			assertEquals(List.of(body + 0, "ModelInklingFixed textures/entities/inkling" + (color == InklingColor.ORANGE ? "" : "_" + c) + ".png ffffffff"),
					playerModels(game));
			become(game, c, InklingTransformation.MODEL_M);
			assertEquals(List.of(body + 0, "ModelInklingBoy textures/entities/inkling_boy_" + c + ".png ffffffff"), playerModels(game));
			// Crouching for two ticks turns the player into its colour's squid; standing up for
			// two more returns it to an inkling before the next colour.
			game.crouch(true);
			game.tick(2);
			assertEquals(List.of(body + 0, "ModelSquid textures/entities/" + c + "_squid.png ffffffff"), playerModels(game));
			game.crouch(false);
			game.tick(2);
		}
		become(game, "blue", InklingTransformation.MODEL_F);
		String flash = "ModelInklingFixed textures/entities/respawn_ink_silhouette.png ff0076ff";
		// Each pair is an arrival tick and whether the tinted silhouette should be drawn: ticks 24
		// and 29 show it, 30 no longer does.
		for (int[] ticks : new int[][] {{24, 1}, {29, 1}, {30, 0}}) {
			((AttachmentTarget) game.player()).setAttached(InkRespawnSequence.TICKS, ticks[0]);
			assertEquals(ticks[1] == 1, playerModels(game).contains(flash), "arrival tick " + ticks[0]);
		}
	}

	@Test
	void theWalkAndIdleAnimationsMoveTheBonesOfBothInklingModels() {
		// Both layers are baked and posed the same way, so both must have bones named Top, L_arm,
		// R_Leg and L_Leg or the lookup fails.
		for (LayerDefinition layer : List.of(ModelInklingFixed.createBodyLayer(), ModelInklingBoy.createBodyLayer())) {
			ModelPart root = layer.bakeRoot();
			// The idle clip at 1000 ms goes on before the walk; the expected angles are the
			// combined pose, within 1e-5 radians.
			InklingIdleAnimation.IDLE.bake(root).apply(1000L, 1F);
			InklingWalkAnimation.WALK.bake(root).applyWalk(2.5F, 1F, 1F, 1F); // 125 ms into the stride
			assertEquals(Math.toRadians(-10), root.getChild("Top").getChild("L_arm").zRot, 1e-5);
			assertEquals(Math.toRadians(30), root.getChild("R_Leg").xRot, 1e-5);
			assertEquals(Math.toRadians(-30), root.getChild("L_Leg").xRot, 1e-5);
			assertEquals(Math.toRadians(5), root.getChild("Top").yRot, 1e-5);
		}
	}

	@Test
	void bombsInTheHotbarAreDrawnByTheirRenderersInTheColourOfTheirIndex() {
		Game game = world();
		// Maps each bomb item and the orange ink ball to the model class its item rendering must
		// submit first.
		Map<Item, Class<?>> models = new HashMap<>();
		for (SplatBombColor color : SplatBombColor.values())
			models.put(SplatBombContent.itemFor(color), SplatBombModel.class);
		for (SuctionBombColor color : SuctionBombColor.values())
			models.put(SuctionBombContent.itemFor(color), SuctionBombModel.class);
		for (CurlingBombColor color : CurlingBombColor.values())
			models.put(CurlingBombContent.itemFor(color), CurlingBombModel.class);
		models.put(InkCraftModItems.ORANGEINKBALL, ModelInk.class);
		List<Item> items = new ArrayList<>(models.keySet());
		Map<String, String> drawn = new HashMap<>();
		// The hotbar holds nine, so items go in pages of nine; 25 items give pages at 0, 9 and 18,
		// the last filling seven slots and emptying two.
		for (int first = 0; first < items.size(); first += 9) {
			for (int slot = 0; slot < 9; slot++)
				game.player().getInventory().setItem(slot, first + slot < items.size() ? new ItemStack(items.get(first + slot)) : ItemStack.EMPTY);
			game.tick(1);
			Frame frame = game.frame(0);
			for (Frame.GuiItem item : frame.items()) {
				Frame.SubmittedModel model = item.models().getFirst();
				assertEquals(models.get(BuiltInRegistries.ITEM.getValue(item.item())), model.model(), item.item().toString());
				drawn.put(item.item().getPath(), model.texture().toString());
			}
			assertTrue(frame.missing().isEmpty(), frame.missing().toString());
		}
		assertEquals(25, drawn.size());
		// Each item draws the entity texture of its own name, e.g. splat_bomb_red with
		// ink_craft:textures/entities/splat_bomb_red.png; the ink ball alone uses ink_orange.png.
		drawn.forEach((item, texture) -> assertEquals(TEXTURES + (item.equals("orangeinkball") ? "ink_orange" : item) + ".png", texture));
	}

	@Test
	void theRespawnersSquidFliesItsArcAndLandsInARingOfInk() {
		Game game = world();
		BlockPos pad = new BlockPos(0, 0, 3);
		game.set(pad, InkRespawnerContent.BLOCKS.get(InklingColor.BLUE).defaultBlockState());
		become(game, "blue", InklingTransformation.MODEL_F);
		// The blue player stands two blocks before the blue respawner, looking at its top, so
		// using it and then dying starts the respawn arrival.
		game.teleport(0.5, 0, 1.5);
		game.lookAt(new Vec3(0.5, 1, 3.5));
		game.tick(1);
		game.pressUse(); // sleeps in the respawner: it becomes the spawn
		game.releaseUse();
		game.dieAndRespawn();
		Vec3 landing = new Vec3(0.5, 1.05, 3.5);
		List<Vec3> flight = new ArrayList<>();
		List<Frame.ParticleQuad> ring = null;
		// Frames are drawn at partial tick 1 for up to 30 ticks; the loop stops at the first frame
		// without squid particles after some were seen, and that frame's last 24 particles are
		// taken as the ink ring.
		for (int tick = 0; tick < 30 && ring == null; tick++) {
			Frame frame = game.frame(1F);
			assertTrue(frame.missing().isEmpty(), frame.missing().toString());
			List<Vec3> squid = frame.particles().stream().filter(quad -> quad.particle() == RespawnerSquidParticle.class).map(Frame.ParticleQuad::position).toList();
			// While the squid particle flies, the player itself must not be drawn.
			assertTrue(squid.isEmpty() || frame.models().stream().noneMatch(model -> model.entityId() == game.player().getId()), "drawn before the jump, tick " + tick);
			if (squid.isEmpty() && !flight.isEmpty())
				ring = frame.particles().subList(frame.particles().size() - 24, frame.particles().size());
			flight.addAll(squid);
			game.tick(1);
		}
		// One squid position per frame, so the flight lasts LAND frames, and the position at each
		// age must match RespawnFlight.position for the landing point within 1e-6.
		assertEquals(RespawnFlight.LAND, flight.size());
		for (int age = 0; age < flight.size(); age++)
			assertTrue(flight.get(age).distanceTo(RespawnFlight.position(landing, 0F, age)) < 1e-6, age + ": " + flight.get(age));
		for (Frame.ParticleQuad mote : ring) {
			assertEquals(RespawnerInkMoteParticle.class, mote.particle());
			// Every ring mote lies 0.2 from the landing point horizontally, at the landing height.
			assertEquals(0.2, Math.hypot(mote.position().x - landing.x, mote.position().z - landing.z), 1e-6);
			assertEquals(landing.y, mote.position().y, 1e-6);
		}
		// Until 23 ticks of the sequence have elapsed the player draws nothing; one tick later it
		// appears as the tinted silhouette over a box-less body, and 20 ticks after that as the
		// plain blue inkling.
		while (InkRespawnSequence.elapsed(game.player()) < 23) {
			assertTrue(playerModels(game).isEmpty(), "arrival tick " + InkRespawnSequence.elapsed(game.player()));
			game.tick(1);
		}
		game.tick(1);
		assertEquals(List.of("PlayerModel textures/entity/player/wide/steve.png ffffffff 0", "ModelInklingFixed textures/entities/respawn_ink_silhouette.png ff0076ff"),
				playerModels(game));
		game.tick(20);
		game.client().options.setCameraType(CameraType.THIRD_PERSON_BACK);
		assertEquals(List.of("PlayerModel textures/entity/player/wide/steve.png ffffffff 0", "ModelInklingFixed textures/entities/inkling_blue.png ffffffff"),
				playerModels(game));
	}

	@Test
	void aStandingInklingPlayerBreathesAndAWalkingOneIsDrawnMidStride() {
		Game game = world();
		become(game, "orange", InklingTransformation.MODEL_F);
		game.client().options.setCameraType(CameraType.THIRD_PERSON_BACK);
		game.tick(1);
		// Box poses one tick after transforming serve as the rest pose; ten ticks of idling must
		// change them, and so must walking.
		List<Matrix4f> rest = inkling(game);
		game.tick(10);
		assertNotEquals(rest, inkling(game), "the idle clip half a loop on");
		game.walkForward(true);
		game.tick(20);
		// The walk must actually move the player past z 0.8 before the pose is compared.
		assertTrue(game.player().getZ() > 0.8, "walked " + game.player().getZ());
		assertNotEquals(rest, inkling(game));
	}

	/** The pose of each box of the player's inkling model in a frame. */
	private static List<Matrix4f> inkling(Game game) {
		// Takes the first model of the player that is a ModelInklingFixed; if none is drawn
		// orElseThrow fails.
		return game.frame(0).models().stream().filter(model -> model.entityId() == game.player().getId() && model.model() != null
				&& ModelInklingFixed.class.isAssignableFrom(model.model())).findFirst().orElseThrow().cubes();
	}
}
