package net.mcreator.inkcraft.splattershotjr;

/** Wiring for the Splattershot Jr.'s reduced damage. No game classes — unit-testable. */
public final class SplattershotJrDamage {
    /** Tag on the Jr's own projectiles; it distinguishes the Jr's ink from other ink projectiles. */
    public static final String PROJECTILE_TAG = "ink_craft:splattershot_jr";

    private SplattershotJrDamage() {}

    /** Damage factor applied to the Jr's projectiles. */
    public static final float MULTIPLIER = 0.75f;

    /**
     * Scales the Jr's projectile damage by {@link #MULTIPLIER}. Non-Jr projectiles return {@code damage} unchanged.
     */
    public static float scale(float damage, boolean isJr) {
        // A Jr hit of 4.0 becomes 3.0. Any other projectile passes through unchanged, so only the
        // caller's isJr flag decides.
        return isJr ? damage * MULTIPLIER : damage;
    }
}
