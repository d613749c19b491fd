package net.mcreator.inkcraft.splattershotjr;

/** Tick timing for the Splattershot Jr.'s four-tick cadence. No game classes —
 *  unit-testable. A cycle is four ticks in which three fire and one is skipped. */
public final class SplattershotJrCadence {
    /** Ticks per cycle: 3 ink releases, then one skipped tick. */
    public static final int CYCLE_TICKS = 4;
    /** Firing ticks per cycle (cycle positions 0, 1, 2). */
    public static final int SHOTS_PER_CYCLE = 3;

    private SplattershotJrCadence() {}

    /**
     * {@code true} when a shot releases on the current tick, given the remaining use time
     * {@code timeLeft}. The cycle is anchored at the absolute {@code timeLeft} origin, so the
     * pattern runs "3 shots, skip, 3 shots, skip".
     */
    public static boolean isFiringTick(int timeLeft) {
        // Anchored at 0, so timeLeft 8, 7 and 6 fire and 5 skips (floorMod gives 0, 1, 2, 3).
        // floorMod keeps the result in 0..3 when the value is negative, which % would not.
        return Math.floorMod(-timeLeft, CYCLE_TICKS) < SHOTS_PER_CYCLE;
    }
}
