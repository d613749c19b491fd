// Stand-in for Minecraft's ServerPlayer: the server's player: input from its client, messages, game mode, respawn point, sleeping, dropping items.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Unit;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.util.EventResult;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
	private final MinecraftServer server;
	private final String name;
	public ServerGamePacketListenerImpl connection;
	/** The integrated client's copy of this player, which receives synced attachments. */
	public Player clientCopy;
	private GameType gameMode = GameType.SURVIVAL;
	private Input lastClientInput = Input.EMPTY;
	private RespawnConfig respawnConfig;
	public final List<Component> overlayMessages = new ArrayList<>();
	public final List<Component> systemMessages = new ArrayList<>();

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level);
		this.server = server;
		this.name = name;
		this.uuid = java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}

	@Override
	public ServerLevel level() {
		return (ServerLevel) super.level();
	}

	public MinecraftServer getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public GameType gameMode() {
		return gameMode;
	}

	public void setGameMode(GameType gameMode) {
		this.gameMode = gameMode;
		// Only instabuild and invulnerable follow the mode here; Minecraft's game modes also set
		// mayfly and flying, and mayBuild.
		getAbilities().instabuild = gameMode == GameType.CREATIVE;
		getAbilities().invulnerable = gameMode == GameType.CREATIVE || gameMode == GameType.SPECTATOR;
	}

	@Override
	public boolean isCreative() {
		return gameMode == GameType.CREATIVE;
	}

	@Override
	public boolean isSpectator() {
		return gameMode == GameType.SPECTATOR;
	}

	public Input getLastClientInput() {
		return lastClientInput;
	}

	/** What the client sent this tick: its keys, movement and crouching. */
	public void setLastClientInput(Input input, float strafe, float forward) {
		lastClientInput = input;
		xxa = strafe;
		zza = forward;
		setShiftKeyDown(input.shift());
	}

	@Override
	public void sendOverlayMessage(Component message) {
		overlayMessages.add(message);
	}

	public void sendSystemMessage(Component message) {
		// Messages are only collected in these lists here; Minecraft sends them to the player's
		// client.
		systemMessages.add(message);
	}

	@Override
	public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
		return super.isInvulnerableTo(level, source) || getAbilities().invulnerable && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY);
	}

	/** Drops the selected stack, or one item of it. */
	public void drop(boolean all) {
		ItemStack selected = getMainHandItem();
		if (selected.isEmpty())
			return;
		int count = all ? selected.getCount() : 1;
		selected.shrink(count);
		drop(new ItemStack(selected.getItem(), count), false);
	}

	@Override
	protected <A> void syncAttachment(AttachmentType<A> type, A value) {
		if (clientCopy != null)
			clientCopy.setAttached(type, copyThrough(type, value));
	}

	// Respawn point and sleeping

	public RespawnConfig getRespawnConfig() {
		return respawnConfig;
	}

	public void setRespawnPosition(RespawnConfig config, boolean sendMessage) {
		respawnConfig = config;
		// The message is sent even when the point is unchanged; Minecraft skips it when the new
		// point is at the same position as the old one.
		if (config != null && sendMessage)
			sendSystemMessage(Component.translatable("block.minecraft.set_spawn"));
	}

	/** A respawn point that is only kept while its block stands (forced ones always are). */
	public record RespawnConfig(LevelData.RespawnData respawnData, boolean forced) {
	}

	/** Sleeps in the block at pos if the sleep events allow it (the stand-in has no vanilla beds). */
	public Either<BedSleepingProblem, Unit> startSleepInBed(BlockPos pos) {
		if (isSleeping() || !isAlive())
			return Either.left(BedSleepingProblem.OTHER_PROBLEM);
		BlockState state = level().getBlockState(pos);
		EventResult allowed = EntitySleepEvents.ALLOW_BED.invoker().allowBed(this, pos, state, false);
		if (allowed != EventResult.ALLOW)
			return Either.left(BedSleepingProblem.NOT_POSSIBLE_HERE);
		Direction direction = EntitySleepEvents.MODIFY_SLEEPING_DIRECTION.invoker().modifySleepDirection(this, pos, null);
		startSleeping(pos, direction);
		EntitySleepEvents.SET_BED_OCCUPATION_STATE.invoker().setBedOccupationState(this, pos, state, true);
		return Either.right(Unit.INSTANCE);
	}

	/** Gets up: the bed is freed and the wake-up position is asked of the sleep events. */
	public void stopSleepInBed() {
		BlockPos pos = getSleepingPos().orElse(null);
		if (pos == null)
			return;
		BlockState state = level().getBlockState(pos);
		stopSleeping();
		EntitySleepEvents.SET_BED_OCCUPATION_STATE.invoker().setBedOccupationState(this, pos, level().getBlockState(pos), false);
		Vec3 wake = EntitySleepEvents.MODIFY_WAKE_UP_POSITION.invoker().modifyWakeUpPosition(this, pos, state, Vec3.atBottomCenterOf(pos.above()));
		teleportTo(wake.x, wake.y, wake.z);
	}

	@Override
	public void die(DamageSource source) {
		stopSleepInBed();
		super.die(source);
	}

	/** Where to respawn: the world spawn, or a respawn point whose block is gone (the stand-in has no beds or anchors). */
	public TeleportTransition findRespawnPositionAndUseSpawnBlock(boolean consume, TeleportTransition.PostTeleportTransition after) {
		if (respawnConfig == null) {
			ServerLevel level = server.overworld();
			return new TeleportTransition(level, Vec3.atBottomCenterOf(level.getSharedSpawnPos()), Vec3.ZERO, 0F, 0F, after);
		}
		if (respawnConfig.forced()) {
			LevelData.RespawnData data = respawnConfig.respawnData();
			return new TeleportTransition(server.getLevel(data.dimension()), Vec3.atBottomCenterOf(data.pos()), Vec3.ZERO, data.yaw(), data.pitch(), after);
		}
		return TeleportTransition.missingRespawnBlock(this, after);
	}

	public enum BedSleepingProblem {
		NOT_POSSIBLE_HERE(Component.translatable("block.minecraft.bed.no_sleep")), OTHER_PROBLEM(null);

		private final Component message;

		BedSleepingProblem(Component message) {
			this.message = message;
		}

		public Component message() {
			return message;
		}
	}
}
