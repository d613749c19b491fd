package net.mcreator.inkcraft.splatcharger;

import java.util.Set;

/**
 * The Splat Charger's charge-dependent stats, interpolated by charge level p, where 0 = tapped
 * and 1 = fully charged.
 *
 * <p>Speed: 1.2 + 4.8p. Damage: 2 + 12p. Ink per shot: 22.5 + 157.5p.
 */
public final class ChargerStats {
    /** Ticks of holding needed for a full charge. */
    public static final int FULL_CHARGE_TICKS = 20;

    /** Far above FULL_CHARGE_TICKS so vanilla never auto-releases and the hold runs to release. */
    public static final int USE_DURATION = 72000;

    /** Tag prefix recording the charge at which a shot left the Charger. */
    public static final String TAG_PREFIX = "ink_craft:charger_charge_";

    private ChargerStats() {
    }

    /** 0..1: ticks held mapped onto the 20-tick full charge (a tap is charge 0). */
    public static float charge(int ticksHeld) {
        return charge((float) ticksHeld);
    }

    public static float charge(float ticksHeld) {
        // One held tick gives charge 0, 20 gives 1, and 10.5 gives 0.5. A zero tick count clamps
        // to 0, so both 0 and 1 tick count as a tap.
        return Math.clamp((ticksHeld - 1.0F) / (FULL_CHARGE_TICKS - 1), 0.0F, 1.0F);
    }

    /** The initial shot speed in blocks per tick for a charge level. */
    public static double speed(int ticksHeld) {
        // A tap flies at 1.2 blocks/tick; full charge flies at 6.0.
        return 1.2 + 4.8 * charge(ticksHeld);
    }

    /** The hit damage for a charge level. */
    public static float damage(int ticksHeld) {
        return 2.0F + 12.0F * charge(ticksHeld);
    }

    /** The ink cost of one shot at a charge level. */
    public static double inkCost(int ticksHeld) {
        return 22.5 + 157.5 * charge(ticksHeld);
    }

    /**
     * The whole units to debit for a shot once the banked credit is used up; the small epsilon
     * keeps floating-point error from rounding up an extra unit.
     */
    public static int inkDebit(double cost, double credit) {
        // A cost of 22.5 with no credit debits 23. Credit equal to or above the cost debits 0.
        return (int) Math.ceil(Math.max(0.0, cost - credit) - 1.0e-7);
    }

    /** The tag naming the charge level a fired shot carries. */
    public static String chargeTag(int ticksHeld) {
        // The clamp leaves only 21 tag names, 0..20, exactly the range taggedDamage scans.
        return TAG_PREFIX + Math.clamp(ticksHeld, 0, FULL_CHARGE_TICKS);
    }

    /** Reads the charge tag back. Returns the shot's damage, or -1 when the tag is absent. */
    public static float taggedDamage(Set<String> tags) {
        // Tags are checked in ascending tick order, so the lowest matching one wins.
        for (int tick = 0; tick <= FULL_CHARGE_TICKS; tick++) {
            if (tags.contains(TAG_PREFIX + tick)) {
                return damage(tick);
            }
        }
        return -1.0F;
    }
}
