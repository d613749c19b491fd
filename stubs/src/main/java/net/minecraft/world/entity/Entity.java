// Stand-in for Minecraft's Entity: position, motion with block collision, rotation, size, tags, synced data, attachments and saving.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.google.gson.JsonObject;
import io.netty.buffer.Unpooled;
import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class Entity implements AttachmentTarget {
	private static int nextId = 1;
	private final EntityType<?> type;
	private Level level;
	private int id = nextId++;
	protected UUID uuid = UUID.randomUUID();
	private double x, y, z;
	public double xo, yo, zo;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	public float yRotO, xRotO;
	private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
	private EntityDimensions dimensions;
	private Pose pose = Pose.STANDING;
	public int tickCount;
	private boolean onGround;
	public boolean horizontalCollision;
	public double fallDistance;
	public boolean hurtMarked;
	private boolean noGravity, silent, shiftKeyDown;
	private RemovalReason removalReason;
	private final Set<String> tags = new HashSet<>();
	protected final SynchedEntityData entityData;
	/**
	 * Seeded from the id counter, so runs repeat; Minecraft seeds each entity's random without a
	 * fixed seed.
	 */
	protected final RandomSource random = RandomSource.create(nextId * 31L);
	private Component customName;
	private boolean customNameVisible;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.dimensions = type.getDimensions();
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		defineSynchedData(builder);
		this.entityData = builder.build();
		setPos(0, 0, 0);
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	protected abstract void readAdditionalSaveData(ValueInput input);

	protected abstract void addAdditionalSaveData(ValueOutput output);

	public EntityType<?> getType() {
		return type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public RandomSource getRandom() {
		return random;
	}

	public SynchedEntityData getEntityData() {
		return entityData;
	}

	public DamageSources damageSources() {
		return level.damageSources();
	}

	// Position and motion

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double getEyeY() {
		return y + dimensions.eyeHeight();
	}

	public float getEyeHeight() {
		return dimensions.eyeHeight();
	}

	public Vec3 getEyePosition() {
		return new Vec3(x, getEyeY(), z);
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public Vec3 getPosition(float partialTick) {
		return new Vec3(Mth.lerp(partialTick, xo, x), Mth.lerp(partialTick, yo, y), Mth.lerp(partialTick, zo, z));
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.bb = dimensions.makeBoundingBox(x, y, z);
	}

	public void setPos(Vec3 position) {
		setPos(position.x, position.y, position.z);
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
		xo = x;
		yo = y;
		zo = z;
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public void push(double x, double y, double z) {
		setDeltaMovement(deltaMovement.add(x, y, z));
		hurtMarked = true;
	}

	public boolean onGround() {
		return onGround;
	}

	public void resetFallDistance() {
		fallDistance = 0;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	protected double getDefaultGravity() {
		return 0;
	}

	protected void applyGravity() {
		if (!noGravity)
			deltaMovement = deltaMovement.add(0, -getDefaultGravity(), 0);
	}

	public boolean isInWater() {
		// Any fluid in the block at the feet counts here, lava included; Minecraft checks water
		// only, by its height against the bounding box.
		return !level.getBlockState(blockPosition()).getFluidState().isEmpty();
	}

	/** Moves by delta, stopped by the collision shapes of the blocks on the way, stepping up low ledges. */
	public void move(Vec3 delta) {
		Vec3 allowed = collide(bb, delta);
		boolean blockedHorizontally = allowed.x != delta.x || allowed.z != delta.z;
		double stepHeight = maxUpStep();
		if (blockedHorizontally && stepHeight > 0 && (onGround || delta.y < 0 && allowed.y != delta.y)) {
			Vec3 stepped = collide(bb, new Vec3(delta.x, stepHeight, delta.z));
			Vec3 down = collide(bb.move(stepped), new Vec3(0, -stepHeight + delta.y, 0));
			stepped = stepped.add(down);
			if (stepped.horizontalDistance() > allowed.horizontalDistance() + 1.0E-7)
				allowed = stepped;
		}
		setPos(x + allowed.x, y + allowed.y, z + allowed.z);
		horizontalCollision = allowed.x != delta.x || allowed.z != delta.z;
		boolean verticalCollision = allowed.y != delta.y;
		onGround = verticalCollision && delta.y < 0;
		if (onGround)
			fallDistance = 0;
		else if (allowed.y < 0)
			fallDistance -= allowed.y;
		deltaMovement = new Vec3(allowed.x != delta.x ? 0 : deltaMovement.x, verticalCollision ? 0 : deltaMovement.y, allowed.z != delta.z ? 0 : deltaMovement.z);
	}

	protected double maxUpStep() {
		return 0;
	}

	private Vec3 collide(AABB box, Vec3 delta) {
		List<VoxelShape> shapes = level.getBlockCollisions(this, box.expandTowards(delta).inflate(1.0E-7));
		Vec3 resolved = Vec3.ZERO;
		for (Direction.Axis axis : Direction.axisStepOrder(delta)) {
			double distance = delta.get(axis);
			if (distance != 0)
				resolved = resolved.with(axis, Shapes.collide(axis, box.move(resolved), shapes, distance));
		}
		return resolved;
	}

	// Rotation

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public float getYRot(float partialTick) {
		return partialTick == 1F ? yRot : Mth.rotLerp(partialTick, yRotO, yRot);
	}

	public float getXRot(float partialTick) {
		return partialTick == 1F ? xRot : (float) Mth.lerp(partialTick, xRotO, xRot);
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public void setXRot(float xRot) {
		this.xRot = Math.clamp(xRot, -90F, 90F);
	}

	public float getYHeadRot() {
		return 0;
	}

	public void setYHeadRot(float yHeadRot) {
	}

	/** The unit vector the entity looks along: yaw 0 faces south (+Z), pitch 90 straight down. */
	public Vec3 getViewVector(float partialTick) {
		double pitch = Math.toRadians(getXRot(partialTick));
		double yaw = Math.toRadians(-getYRot(partialTick));
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public Direction getDirection() {
		return Direction.fromYRot(yRot);
	}

	// Size and pose

	public AABB getBoundingBox() {
		return bb;
	}

	public float getBbWidth() {
		return dimensions.width();
	}

	public float getBbHeight() {
		return dimensions.height();
	}

	public EntityDimensions getDimensions(Pose pose) {
		return type.getDimensions();
	}

	public void refreshDimensions() {
		dimensions = getDimensions(pose);
		setPos(x, y, z);
	}

	public Pose getPose() {
		return pose;
	}

	public void setPose(Pose pose) {
		if (this.pose != pose) {
			this.pose = pose;
			refreshDimensions();
		}
	}

	public boolean isCrouching() {
		return pose == Pose.CROUCHING;
	}

	/** The stand-in moves no faster when sprinting; the flag has no effect. */
	public void setSprinting(boolean sprinting) {
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	// Life

	public void tick() {
		baseTick();
	}

	public void baseTick() {
		// Only the tick count advances here; Minecraft's base tick also handles fire, fluids,
		// portals and the void.
		tickCount++;
	}

	/** Called by the level before each tick, so that the tick's start can be read back for smooth drawing. */
	public void setOldPosAndRot() {
		xo = x;
		yo = y;
		zo = z;
		yRotO = yRot;
		xRotO = xRot;
	}

	public boolean isAlive() {
		return removalReason == null;
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	public void remove(RemovalReason reason) {
		if (removalReason == null)
			removalReason = reason;
	}

	public boolean isSpectator() {
		return false;
	}

	public boolean isPickable() {
		return false;
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;
	}

	public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
		// Only removal counts here; Minecraft also checks the invulnerable flag, fire immunity and
		// the damage's tags.
		return isRemoved();
	}

	public double distanceToSqr(Entity other) {
		return distanceToSqr(other.position());
	}

	public double distanceToSqr(Vec3 point) {
		return position().distanceToSqr(point);
	}

	public float distanceTo(Entity other) {
		return (float) Math.sqrt(distanceToSqr(other));
	}

	// Tags, names, flags

	public boolean addTag(String tag) {
		// No limit here; Minecraft refuses a new tag once the entity has 1024.
		return tags.add(tag);
	}

	public Set<String> getTags() {
		return tags;
	}

	public boolean isSilent() {
		return silent;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public boolean hasCustomName() {
		return customName != null;
	}

	public Component getCustomName() {
		return customName;
	}

	public void setCustomName(Component customName) {
		this.customName = customName;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}

	public void setCustomNameVisible(boolean visible) {
		this.customNameVisible = visible;
	}

	// Attachments

	@Override
	public <A> A getAttached(AttachmentType<A> type) {
		return (A) attachments.get(type);
	}

	@Override
	public <A> A setAttached(AttachmentType<A> type, A value) {
		A previous = value == null ? (A) attachments.remove(type) : (A) attachments.put(type, value);
		if (type.syncCodec() != null && !level.isClientSide())
			syncAttachment(type, value);
		return previous;
	}

	/** Sends a synced attachment to the clients that see this entity; the integrated client sees it directly. */
	protected <A> void syncAttachment(AttachmentType<A> type, A value) {
	}

	/** Gives the client's copy of this entity every synced attachment, as the client decodes it. */
	public void copySyncedAttachmentsTo(Entity clientCopy) {
		attachments.forEach((type, value) -> {
			if (type.syncCodec() != null)
				clientCopy.setAttached((AttachmentType<Object>) type, copyThrough((AttachmentType<Object>) type, value));
		});
	}

	/** A synced value as the client decodes it after the sync codec wrote it. */
	protected static <A> A copyThrough(AttachmentType<A> type, A value) {
		if (value == null)
			return null;
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
		type.syncCodec().encode(buf, value);
		return type.syncCodec().decode(buf);
	}

	/** Copies the attachments kept on death (or all, for a return from the end) to a respawned copy of this entity. */
	public void copyAttachmentsTo(Entity other, boolean all) {
		attachments.forEach((type, value) -> {
			if (all || type.copyOnDeath())
				other.setAttached((AttachmentType<Object>) type, value);
		});
	}

	// Saving

	public void saveWithoutId(ValueOutput output) {
		// The UUID is kept as a string here, where Minecraft stores four ints; and only these
		// fields are saved, not fall distance, fire, air, custom name, silence or passengers.
		output.store("UUID", Codec.STRING, uuid.toString());
		output.store("Pos", Codec.DOUBLE.listOf(), List.of(x, y, z));
		output.store("Motion", Codec.DOUBLE.listOf(), List.of(deltaMovement.x, deltaMovement.y, deltaMovement.z));
		output.store("Rotation", Codec.FLOAT.listOf(), List.of(yRot, xRot));
		output.store("NoGravity", Codec.BOOL, noGravity);
		output.store("Tags", Codec.STRING.listOf(), new ArrayList<>(tags));
		JsonObject saved = new JsonObject();
		attachments.forEach((type, value) -> {
			if (type.isPersistent())
				saved.add(type.identifier().toString(), ((Codec<Object>) type.persistenceCodec()).encode(value));
		});
		output.json().add("fabric:attachments", saved);
		addAdditionalSaveData(output);
	}

	public void load(ValueInput input) {
		input.read("UUID", Codec.STRING).ifPresent(id -> uuid = UUID.fromString(id));
		input.read("Pos", Codec.DOUBLE.listOf()).ifPresent(pos -> teleportTo(pos.get(0), pos.get(1), pos.get(2)));
		input.read("Motion", Codec.DOUBLE.listOf()).ifPresent(motion -> deltaMovement = new Vec3(motion.get(0), motion.get(1), motion.get(2)));
		input.read("Rotation", Codec.FLOAT.listOf()).ifPresent(rotation -> {
			setYRot(rotation.get(0));
			setXRot(rotation.get(1));
		});
		noGravity = input.read("NoGravity", Codec.BOOL).orElse(false);
		input.read("Tags", Codec.STRING.listOf()).ifPresent(tags::addAll);
		if (input.json().has("fabric:attachments"))
			input.json().getAsJsonObject("fabric:attachments").entrySet().forEach(entry -> {
				AttachmentType<Object> type = (AttachmentType<Object>) AttachmentRegistry.get(Identifier.parse(entry.getKey()));
				if (type != null && type.isPersistent())
					attachments.put(type, type.persistenceCodec().decode(entry.getValue()));
			});
		readAdditionalSaveData(input);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "#" + id + position();
	}

	public enum RemovalReason {
		KILLED, DISCARDED, CHANGED_DIMENSION
	}
}
