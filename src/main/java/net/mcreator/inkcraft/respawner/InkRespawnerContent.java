package net.mcreator.inkcraft.respawner;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.util.EventResult;
import net.mcreator.inkcraft.init.InkCraftModBlocks;
import net.mcreator.inkcraft.init.InkCraftModItems;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RespawnAnchorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.Vec3;

/**
 * Registration and spawn handling of one respawner per ink color.
 */
public final class InkRespawnerContent {
	/**
	 * Both maps stay empty until init() runs; after it they hold one entry for every ink color.
	 */
	public static final Map<InklingColor, Block> BLOCKS = new EnumMap<>(InklingColor.class);
	public static final Map<InklingColor, Item> ITEMS = new EnumMap<>(InklingColor.class);

	/** The spawn set at an ink respawner; persistent and kept across death. */
	private static final AttachmentType<LevelData.RespawnData> SPAWN = AttachmentRegistry.builder()
		.persistent(LevelData.RespawnData.CODEC).copyOnDeath()
		.buildAndRegister(Identifier.parse("ink_craft:ink_respawner_spawn"));

	private static boolean initialized;

	private InkRespawnerContent() {}

	/**
	 * Runs at most once: a second call returns at the flag. Particle types and the respawn
	 * sequence are set up before the blocks.
	 */
	public static void init() {
		if (initialized)
			return;
		initialized = true;
		InkRespawnerParticles.init();
		InkRespawnSequence.init();

		// The red respawner is registered by the generated mod code.
		BLOCKS.put(InklingColor.RED, InkCraftModBlocks.INKRESPAWNERRED);
		ITEMS.put(InklingColor.RED, InkCraftModItems.INKRESPAWNERRED);

		// The other colors are registered here; `initialized` keeps this from
		// running twice, since a second Registry.register throws.
		for (InklingColor color : InklingColor.values()) {
			if (color == InklingColor.RED)
				continue;
			// The id is the prefix followed directly by color.id(), with no separator, so color
			// ids must be unique and valid in a resource path.
			Identifier id = Identifier.parse("ink_craft:inkrespawner" + color.id());
			Block block = new InkRespawnerBlock(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, id)), color);
			Registry.register(BuiltInRegistries.BLOCK, id, block);
			Item item = new BlockItem(block, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)).useBlockDescriptionPrefix().rarity(Rarity.RARE));
			Registry.register(BuiltInRegistries.ITEM, id, item);
			BLOCKS.put(color, block);
			ITEMS.put(color, item);
		}

		// Only a player with ink may sleep in a respawner.
		EntitySleepEvents.ALLOW_BED.register((entity, pos, state, vanillaAllows) -> {
			// PASS leaves beds and other blocks to vanilla and to other listeners.
			if (!(state.getBlock() instanceof InkRespawnerBlock))
				return EventResult.PASS;
			// Any entity that is not a player with an ink color is denied, including non-player
			// sleepers.
			return entity instanceof Player player && InklingTransformation.getColor(player).isPresent()
					? EventResult.ALLOW : EventResult.DENY;
		});

		// Sleep facing the way the respawner faces.
		EntitySleepEvents.MODIFY_SLEEPING_DIRECTION.register((entity, pos, direction) -> {
			BlockState state = entity.level().getBlockState(pos);
			return state.getBlock() instanceof InkRespawnerBlock ? state.getValue(HorizontalDirectionalBlock.FACING) : direction;
		});

		// Respawners track OCCUPIED the way beds do.
		EntitySleepEvents.SET_BED_OCCUPATION_STATE.register((entity, pos, state, occupied) -> {
			// Returning false leaves the occupation state of other blocks to the default handling;
			// true marks it handled.
			if (!(state.getBlock() instanceof InkRespawnerBlock))
				return false;
			// The respawner's state must have OCCUPIED, or setValue throws. UPDATE_ALL notifies
			// neighbours and clients.
			entity.level().setBlock(pos, state.setValue(BlockStateProperties.OCCUPIED, occupied), Block.UPDATE_ALL);
			return true;
		});

		// Wake on top of or beside the respawner, falling back to just above it.
		EntitySleepEvents.MODIFY_WAKE_UP_POSITION.register((entity, pos, state, wakePos) -> {
			if (!(state.getBlock() instanceof InkRespawnerBlock) || !(entity instanceof ServerPlayer player))
				return wakePos;
			// The fallback is 0.1 above the centre of the respawner's top face.
			return findSafePosition(player, player.level(), pos).orElse(Vec3.atBottomCenterOf(pos.above()).add(0, 0.1, 0));
		});

		// Runs for every online player on every server tick.
		ServerTickEvents.END_SERVER_TICK.register(server -> server.getPlayerList().getPlayers().forEach(InkRespawnerContent::surfaceAfterSwimming));
	}

	/** Whether the block is a respawner of the given ink color. */
	public static boolean isMatchingInk(BlockState state, InklingColor color) {
		return state.getBlock() instanceof InkRespawnerBlock respawner && respawner.color() == color;
	}

	/** Moves an awake player out of a respawner block once they are no longer in squid form. */
	public static void surfaceAfterSwimming(ServerPlayer player) {
		// Sleepers lie inside the block and squids swim in it, so only an awake player in normal
		// form is moved.
		if (player.isSleeping() || InklingTransformation.isSquidForm(player))
			return;
		BlockPos pos = player.blockPosition();
		if (!(player.level().getBlockState(pos).getBlock() instanceof InkRespawnerBlock))
			return;
		// With no safe spot the player stays put, and the check repeats next tick.
		findSafePosition(player, player.level(), pos).ifPresent(safe -> player.teleportTo(safe.x, safe.y, safe.z));
	}

	/**
	 * Stores the respawner spawn and also makes it the player's unforced
	 * vanilla respawn point.
	 */
	public static void setSpawn(ServerPlayer player, BlockPos pos) {
		// Keeps the dimension, the block and the look angles the player had when setting it.
		LevelData.RespawnData data = LevelData.RespawnData.of(player.level().dimension(), pos, player.getYRot(), player.getXRot());
		((AttachmentTarget) player).setAttached(SPAWN, data);
		player.setRespawnPosition(new ServerPlayer.RespawnConfig(data, false), true);
	}

	/** The saved respawner spawn, if it is still the player's unforced respawn point and the player has ink. */
	public static java.util.Optional<LevelData.RespawnData> savedSpawn(ServerPlayer player) {
		LevelData.RespawnData saved = ((AttachmentTarget) player).getAttached(SPAWN);
		ServerPlayer.RespawnConfig config = player.getRespawnConfig();
		// The equals check ties the attachment to the current respawn config. After a bed or a
		// forced spawn replaces it, the attachment stays stored but is ignored.
		return saved != null && config != null && !config.forced() && saved.equals(config.respawnData()) && InklingTransformation.getColor(player).isPresent()
				? java.util.Optional.of(saved) : java.util.Optional.empty();
	}

	/** Where the player goes: on the block if there is room, else beside it. */
	public static Optional<Vec3> findSafePosition(ServerPlayer player, ServerLevel level, BlockPos pos) {
		// Standing on top of the block is tried first, then the anchor-style search around it.
		Vec3 atBlock = DismountHelper.findSafeDismountLocation(EntityType.PLAYER, level, pos.above(), true);
		return atBlock != null ? Optional.of(atBlock) : RespawnAnchorBlock.findStandUpPosition(EntityType.PLAYER, level, pos);
	}

	/**
	 * Respawn at the saved respawner. Returns null when the player's spawn is
	 * not a respawner spawn; a missing respawner, a player without ink or no
	 * safe position gives the missing-respawn-block transition.
	 */
	public static TeleportTransition respawn(ServerPlayer player, TeleportTransition.PostTeleportTransition post) {
		LevelData.RespawnData data = ((AttachmentTarget) player).getAttached(SPAWN);
		ServerPlayer.RespawnConfig config = player.getRespawnConfig();
		// Null marks a spawn that is not a respawner spawn, for the caller to handle.
		if (data == null || config == null || config.forced() || !data.equals(config.respawnData()))
			return null;
		// getLevel gives null when the saved dimension is not loaded on this server.
		ServerLevel level = player.level().getServer().getLevel(data.dimension());
		if (level == null || !(level.getBlockState(data.pos()).getBlock() instanceof InkRespawnerBlock) || InklingTransformation.getColor(player).isEmpty()) {
			return TeleportTransition.missingRespawnBlock(player, post);
		}
		Optional<Vec3> target = findSafePosition(player, level, data.pos());
		if (target.isEmpty())
			return TeleportTransition.missingRespawnBlock(player, post);
		// Arrives at rest, facing the yaw and pitch saved at setSpawn.
		return new TeleportTransition(level, target.get(), Vec3.ZERO, data.yaw(), data.pitch(), post);
	}
}
