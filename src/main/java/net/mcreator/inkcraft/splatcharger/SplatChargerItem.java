/*
 * A single, rare item that charges while the use key is held and fires one ink shot on release.
 * use() only starts the hold. onUseTick() runs on the server each held tick and pauses ink refill.
 * releaseUsing() turns the elapsed ticks into a charge, takes the ink that charge costs, and
 * spawns the shot in this item's colour.
 */
package net.mcreator.inkcraft.splatcharger;

import net.mcreator.inkcraft.inktank.InkTank;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Splat Charger: charge-and-fire range weapon. Holding the trigger charges, fully charged at 20
 * ticks; releasing the trigger fires a shot.
 */
public class SplatChargerItem extends Item {
    /**
     * The item's fixed ink colour, given to every shot it fires.
     */
    private final InklingColor color;

    protected SplatChargerItem(Item.Properties properties, InklingColor color) {
        // Stack size 1 and RARE are forced over whatever the passed properties set.
        super(properties.stacksTo(1).rarity(Rarity.RARE));
        this.color = color;
    }

    public InklingColor color() {
        return color;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return ChargerStats.USE_DURATION; // effectively hold until release
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.BOW; // draw-and-aim pose, visibly "charging" while held
    }

    // Fire on release, not on a timer while held.
    @Override
    public boolean useOnRelease(ItemStack stack) {
        return true;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Only the cheapest cost, a tap at inkCost(0) = 22.5, is checked here. The real cost grows
        // with the charge and is checked again at release.
        if (InklingTransformation.isSquidForm(player) || !InkTank.canUseCharger(player, ChargerStats.inkCost(0))) {
            return InteractionResult.FAIL;
        }
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public void onUseTick(Level level, LivingEntity user, ItemStack stack, int remainingUseTicks) {
        if (level.isClientSide()) {
            return;
        }
        // Ink refill is held off while charging.
        InkTank.pauseChargerRefill(user);
        // Elapsed ticks are USE_DURATION minus remaining, so remaining 71980 gives 20. That
        // equality holds on a single tick per hold, so the full-charge chime plays once.
        if (ChargerStats.USE_DURATION - remainingUseTicks == ChargerStats.FULL_CHARGE_TICKS) {
            level.playSound(null, user.getX(), user.getY(), user.getZ(), SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 0.35F, 1.7F);
        }
    }

    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int remainingUseTicks) {
        // The client returns false without firing; only the server spawns the shot.
        if (!(level instanceof ServerLevel serverLevel) || !(entity instanceof Player player)
                || InklingTransformation.isSquidForm(player)) {
            return false;
        }
        // For example, remaining 71995 gives 5 held ticks, so the charge is 4/19 ≈ 0.21 and the
        // cost is about 55.7. Anything held past 20 ticks is clamped to 20.
        int chargeTicks = Math.clamp(ChargerStats.USE_DURATION - remainingUseTicks, 0, ChargerStats.FULL_CHARGE_TICKS);
        // The cost grows with the charge; the shot is cancelled when it cannot be paid.
        if (!InkTank.tryUseCharger(player, ChargerStats.inkCost(chargeTicks))) {
            return false;
        }
        SplatChargerProjectile.shoot(serverLevel, player, color, chargeTicks);
        player.awardStat(Stats.ITEM_USED.get(this));
        return true;
    }
}
