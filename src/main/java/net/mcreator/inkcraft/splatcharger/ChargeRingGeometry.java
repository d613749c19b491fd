package net.mcreator.inkcraft.splatcharger;

/**
 * Where a pixel of the Splat Charger's charge ring sits in the crosshair.
 *
 * <p>A 5x5 ring in screen space, filled as a clock hand sweeps clockwise from the top. Empty
 * pixels are a darker shade of the filled colour rather than invisible, so an unloaded ring still
 * reads as a ring.
 */
public final class ChargeRingGeometry {
    /** Pixels from the centre to the ring, so the ring is 2*RADIUS+1 = 5 wide. */
    public static final int RADIUS = 2;

    /**
     * Built once at class load. With RADIUS 2 it marks 12 pixels: (±2,0), (0,±2) and the eight
     * (±2,±1)/(±1,±2). The four corners stay off.
     */
    private static final boolean[][] OUTLINE = outline();

    private ChargeRingGeometry() {
    }

    /**
     * The ARGB colour for the ring pixel at {@code (x, y)}, or {@code 0} for a pixel that is not
     * part of the ring at all.
     *
     * @param x          offset from the crosshair centre, right is positive
     * @param y          offset from the crosshair centre, down is positive
     * @param chargeFull the 0..1 fill level
     */
    public static int pixel(int x, int y, float chargeFull) {
        if (x == 0 && y == 0) {
            return 0xFFFFFFFF; // the centre pixel is always drawn white
        }
        // The bounds test must come first: short-circuiting keeps out-of-range offsets from
        // indexing OUTLINE.
        if (Math.abs(x) > RADIUS || Math.abs(y) > RADIUS || !OUTLINE[y + RADIUS][x + RADIUS]) {
            return 0x00000000;
        }

        float filled = Math.clamp(chargeFull, 0.0F, 1.0F);
        // Angle measured clockwise from straight up (12 o'clock), so the sweep starts at the top
        // and advances to the right the way a clock hand does.
        double angle = Math.atan2(x, -y);
        // atan2 returns -π..π, so the left half would be negative. For example, (-2,0) gives -π/2,
        // which becomes 3π/2, so that pixel lights only from a 0.75 fill.
        if (angle < 0.0) {
            angle += 2.0 * Math.PI;
        }
        // The filled > 0 test keeps the top pixel (0,-2), whose angle is 0, dark at zero charge.
        boolean lit = filled > 0.0F && angle / (2.0 * Math.PI) <= filled;
        return lit ? 0xFFFFFFFF : 0xFFD0D0D0;
    }

    /**
     * The x/y of the crosshair centre for a given GUI size: the 15-pixel crosshair sprite is
     * drawn at {@code (guiSize - 15) / 2}, and its centre pixel falls 7 in from there.
     */
    public static int crosshairCenter(int guiSize) {
        // Integer division: a 427-wide GUI gives (412)/2 + 7 = 213.
        return (guiSize - 15) / 2 + 7;
    }

    private static boolean[][] outline() {
        boolean[][] pixels = new boolean[RADIUS * 2 + 1][RADIUS * 2 + 1];
        // Midpoint-circle octant walk, mirrored into all eight octants.
        int x = RADIUS;
        int y = 0;
        int err = 1 - RADIUS;
        // The walk stops once x drops below y, past the 45° diagonal; the eight mirrored plots
        // cover the rest.
        while (x >= y) {
            plot(pixels, x, y);
            plot(pixels, y, x);
            plot(pixels, -x, y);
            plot(pixels, -y, x);
            plot(pixels, x, -y);
            plot(pixels, y, -x);
            plot(pixels, -x, -y);
            plot(pixels, -y, -x);
            y++;
            if (err < 0) {
                err += 2 * y + 1;
            } else {
                x--;
                err += 2 * (y - x) + 1;
            }
        }
        return pixels;
    }

    private static void plot(boolean[][] pixels, int x, int y) {
        pixels[y + RADIUS][x + RADIUS] = true;
    }
}
