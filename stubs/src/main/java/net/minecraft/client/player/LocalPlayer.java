// Stand-in for Minecraft's LocalPlayer: the client's player, mirroring its server player each tick and using items on the client side.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public class LocalPlayer extends AbstractClientPlayer {
	public final ClientInput input;
	private final ServerPlayer serverPlayer;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, ServerPlayer serverPlayer) {
		super(level);
		this.serverPlayer = serverPlayer;
		this.input = new KeyboardInput(minecraft.options);
		this.uuid = serverPlayer.getUUID();
		setId(serverPlayer.getId());
		serverPlayer.clientCopy = this;
		serverPlayer.copySyncedAttachmentsTo(this);
		mirror();
		setOldPosAndRot();
	}

	public ServerPlayer serverPlayer() {
		return serverPlayer;
	}

	@Override
	public boolean isCreative() {
		return serverPlayer.gameMode() == GameType.CREATIVE;
	}

	@Override
	public boolean isSpectator() {
		return serverPlayer.gameMode() == GameType.SPECTATOR;
	}

	/** The drop key: the server drops the item. */
	public void drop(boolean all) {
		serverPlayer.drop(all);
	}

	/** The server moves the player; the client takes its place, look, pose, health and items, animates its walk from that move, then ticks its own item use. */
	@Override
	public void tick() {
		setOldPosAndRot();
		mirror();
		walkAnimation.update((float) Math.hypot(getX() - xo, getZ() - zo));
		tickCount++;
		updatingUsingItem();
	}

	private void mirror() {
		setPos(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
		setYRot(serverPlayer.getYRot());
		setXRot(serverPlayer.getXRot());
		setDeltaMovement(serverPlayer.getDeltaMovement());
		yBodyRot = serverPlayer.yBodyRot;
		yHeadRot = serverPlayer.yHeadRot;
		setShiftKeyDown(serverPlayer.isShiftKeyDown());
		setPose(serverPlayer.getPose());
		horizontalCollision = serverPlayer.horizontalCollision;
		setHealth(serverPlayer.getHealth());
		Inventory from = serverPlayer.getInventory();
		for (int slot = 0; slot < Inventory.SIZE; slot++)
			if (!same(getInventory().getItem(slot), from.getItem(slot)))
				getInventory().setItem(slot, from.getItem(slot).copy());
		if (!same(getInventory().getOffhand(), from.getOffhand()))
			getInventory().setOffhand(from.getOffhand().copy());
		getInventory().setSelectedSlot(from.getSelectedSlot());
	}

	/** The client keeps its own copy of a stack while it agrees with the server's. */
	private static boolean same(ItemStack mine, ItemStack theirs) {
		return mine.getItem() == theirs.getItem() && mine.getCount() == theirs.getCount();
	}
}
