/*
 * A throwable bomb item. Each use first asks InkTank whether the player may throw. On success it
 * spawns a bomb entity of this item's color flying along the player's look, and spends one item
 * unless the player can build instantly.
 */
package net.mcreator.inkcraft.item;

import net.mcreator.inkcraft.entity.SplatBombEntity;
import net.mcreator.inkcraft.inktank.InkTank;
import net.mcreator.inkcraft.splatbomb.SplatBombColor;
import net.mcreator.inkcraft.splatbomb.SplatBombContent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SplatBombItem extends Item {
	/**
	 * The color is handed to every bomb entity this item spawns.
	 */
	private final SplatBombColor color;

	public SplatBombItem(Item.Properties properties, SplatBombColor color) {
		super(properties);
		this.color = color;
	}

	// The client only checks the tank; the server pays the bomb's ink and throws it.
	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		// A refusal returns before the sound, the stat and the item cost, so a refused throw costs
		// nothing.
		if (!InkTank.tryUseSplatBomb(player))
			return InteractionResult.FAIL;
		level.playSound(null, player.getX(), player.getY(), player.getZ(), SplatBombContent.SPLAT_BOMB_THROW, SoundSource.PLAYERS, 1.0F, 1.0F);
		if (!level.isClientSide()) {
			SplatBombEntity bomb = new SplatBombEntity(level, player, stack, color);
			Vec3 aim = player.getViewVector(1.0F);
			// Launches at speed 0.9 along the unit look vector, and the inaccuracy of 1.0 adds a
			// slight random spread.
			bomb.shoot(aim.x, aim.y, aim.z, 0.9F, 1.0F);
			level.addFreshEntity(bomb);
		}
		player.awardStat(Stats.ITEM_USED.get(this));
		if (!player.getAbilities().instabuild)
			stack.shrink(1);
		return InteractionResult.SUCCESS;
	}
}
