// Stand-in for Minecraft's MultiPlayerGameMode: the client's item and block actions, done on the client and sent to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class MultiPlayerGameMode {
	/** Uses the held item: first on the client (its own effects), then on the server. */
	public InteractionResult useItem(Player player, InteractionHand hand) {
		ServerPlayer server = ((LocalPlayer) player).serverPlayer();
		player.getItemInHand(hand).use(player.level(), player, hand);
		ItemStack stack = server.getItemInHand(hand);
		return stack.isEmpty() ? InteractionResult.PASS : stack.use(server.level(), server, hand);
	}

	/** Uses the block (unless crouching), then the held item on it, then the held item, on the server; the client only predicts the last. */
	public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
		ServerPlayer server = player.serverPlayer();
		BlockState state = server.level().getBlockState(hit.getBlockPos());
		if (!server.isShiftKeyDown()) {
			InteractionResult result = state.useWithoutItem(server.level(), server, hit);
			if (result.consumesAction())
				return result;
		}
		ItemStack stack = server.getItemInHand(hand);
		if (stack.isEmpty())
			return InteractionResult.PASS;
		InteractionResult result = stack.useOn(new UseOnContext(server, hand, hit));
		return result.consumesAction() ? result : useItem(player, hand);
	}

	public void releaseUsingItem(Player player) {
		player.releaseUsingItem();
		((LocalPlayer) player).serverPlayer().releaseUsingItem();
	}

	/** Stops breaking a block; the stand-in's players break no blocks. */
	public void stopDestroyBlock() {
	}
}
