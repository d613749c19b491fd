// Stand-in for Minecraft's Inventory: thirty-six slots (the first nine the hotbar), the selected slot and the off hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public static final int SIZE = 36;
	private final ItemStack[] items = new ItemStack[SIZE];
	private ItemStack offhand = ItemStack.EMPTY;
	private int selected;

	public Inventory() {
		java.util.Arrays.fill(items, ItemStack.EMPTY);
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	public int getSelectedSlot() {
		return selected;
	}

	public void setSelectedSlot(int slot) {
		selected = slot;
	}

	public ItemStack getSelectedItem() {
		return items[selected];
	}

	public ItemStack getOffhand() {
		return offhand;
	}

	public void setOffhand(ItemStack stack) {
		offhand = stack;
	}

	/** Whether a stack of the same item is anywhere in the inventory. */
	public boolean contains(ItemStack stack) {
		for (ItemStack item : items)
			if (!item.isEmpty() && item.getItem() == stack.getItem())
				return true;
		return !offhand.isEmpty() && offhand.getItem() == stack.getItem();
	}

	/** Puts the stack in the first empty slot; false when none is free. */
	public boolean add(ItemStack stack) {
		for (int slot = 0; slot < SIZE; slot++)
			if (items[slot].isEmpty()) {
				items[slot] = stack;
				return true;
			}
		return false;
	}
}
