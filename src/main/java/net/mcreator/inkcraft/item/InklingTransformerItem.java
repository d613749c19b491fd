/*
 * Provides a single-stack, always-glinting item that opens the inkling colour screen when used and
 * shows one translated tooltip line. Use reports success on both sides, but only the client opens
 * the screen.
 */
package net.mcreator.inkcraft.item;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.inkcraft.client.gui.InklingColorScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class InklingTransformerItem extends Item {

	public InklingTransformerItem(Item.Properties properties) {
		super(properties.stacksTo(1).rarity(Rarity.EPIC));
	}

	@Override
	public InteractionResult use(Level world, Player player, InteractionHand hand) {

		// The screen exists only on the client, so the server skips this step and just reports
		// success.
		if (world.isClientSide()) {
			openClientScreen();
		}

		return InteractionResult.SUCCESS;
	}

	@Override
	public boolean isFoil(ItemStack stack) {
		return true;
	}

	/**
	 * Marked client-only; its one caller reaches it only behind the isClientSide check in use.
	 */
	@Environment(EnvType.CLIENT)
	private static void openClientScreen() {
		InklingColorScreen.open();
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
		tooltip.accept(Component.translatable("item.ink_craft.inkling_transformer.tooltip"));
	}

}
