// Stand-in for Minecraft's ItemEntity: a dropped stack that falls to the ground.
package net.minecraft.world.entity.item;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;

	public ItemEntity(EntityType<ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		this(EntityType.ITEM, level);
		teleportTo(x, y, z);
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	@Override
	protected double getDefaultGravity() {
		return 0.04;
	}

	/**
	 * Unlike Minecraft's item entity, it never despawns or merges with other stacks, and its save
	 * hooks keep no stack.
	 */
	@Override
	public void tick() {
		super.tick();
		applyGravity();
		move(getDeltaMovement());
		setDeltaMovement(getDeltaMovement().scale(onGround() ? 0.5 : 0.98));
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
	}
}
