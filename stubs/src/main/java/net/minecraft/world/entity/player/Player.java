// Stand-in for Minecraft's Player: inventory, abilities, game mode, crouching, messages and dropping items.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Attributes give only movement speed, fewer than Minecraft's player gets.
 */
public abstract class Player extends Avatar {
	private final Inventory inventory = new Inventory();
	private final Abilities abilities = new Abilities();

	protected Player(Level level) {
		super(EntityType.PLAYER, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return createLivingAttributes().add(Attributes.MOVEMENT_SPEED, 0.1);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public abstract boolean isCreative();

	@Override
	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : inventory.getOffhand();
	}

	@Override
	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			inventory.setItem(inventory.getSelectedSlot(), stack);
		else
			inventory.setOffhand(stack);
	}

	/** The stand-in keeps no statistics. */
	public void awardStat(Stat<?> stat) {
	}

	public void sendOverlayMessage(Component message) {
	}

	/** Throws the stack into the world in front of the player. */
	public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
		// throwRandomly is ignored; Minecraft scatters the stack in a random direction when it is
		// true.
		if (stack.isEmpty())
			return null;
		ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		item.setDeltaMovement(getViewVector(1F).scale(0.3));
		level().addFreshEntity(item);
		return item;
	}

	/** Crouches while the shift key is held, unless asleep. */
	@Override
	public void tick() {
		// Only standing or crouching is set, with no room check; Minecraft also uses swimming and
		// gliding poses.
		if (!isSleeping() && !isDeadOrDying())
			setPose(isShiftKeyDown() ? Pose.CROUCHING : Pose.STANDING);
		super.tick();
	}
}
