/*
 * A client-only particle that flies along the path given by RespawnFlight.position for a landing
 * point and yaw, then bursts into a ring of colored motes at the landing point once its age
 * reaches RespawnFlight.LAND. At spawn it records the block under the landing point as a pad, but
 * only if that block holds ink of the particle's color. Each tick it first drops the particle if
 * that pad has lost the matching ink, then moves it, turns its roll, cycles sprite frames and
 * leaves a trail of motes. Provider builds one per color and reads the first velocity argument as
 * the yaw.
 */
package net.mcreator.inkcraft.respawner;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.inkcraft.transformation.InklingColor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

@Environment(EnvType.CLIENT)
public final class RespawnerSquidParticle extends SingleQuadParticle {
    /**
     * Frames are chosen from this set every tick in tick(), not only at spawn.
     */
    private final SpriteSet sprites;
    private final InklingColor color;
    /**
     * landing and yaw are fed back into RespawnFlight.position each tick, so the whole path
     * depends only on these two values and the age.
     */
    private final Vec3 landing;
    private final float yaw;
    /**
     * Null when the block below the landing point did not hold matching ink at spawn; a null pad
     * turns off the removal check in tick().
     */
    private final BlockPos pad;

    private RespawnerSquidParticle(ClientLevel level, Vec3 landing, float yaw, SpriteSet sprites, InklingColor color) {
        super(level, landing.x, landing.y, landing.z, sprites.first());
        this.sprites = sprites;
        this.color = color;
        this.landing = landing;
        this.yaw = yaw;
        // One block below the landing point; BlockPos.containing floors the coordinates, so a
        // landing y of 65.0 gives block y 64.
        BlockPos anchor = BlockPos.containing(landing.x, landing.y - 1.0D, landing.z);
        this.pad = InkRespawnerContent.isMatchingInk(level.getBlockState(anchor), color) ? anchor : null;
        this.lifetime = RespawnFlight.LAND;
        this.quadSize = 0.4F;
        this.hasPhysics = false;
        // The super constructor placed the particle at the landing point, so it is moved to the
        // path's start at time 0 and the old position is set equal to it. Without that, the first
        // frame would interpolate from the landing point.
        Vec3 start = RespawnFlight.position(landing, yaw, 0.0F);
        this.setPos(start.x, start.y, start.z);
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
        // -1.4137167 is -0.45π, the value the roll formula in tick() gives at age 0.
        this.oRoll = -1.4137167F;
        this.roll = -1.4137167F;
    }

    @Override
    public void tick() {
        if (!isAlive()) return;
        // Once the pad stops holding this color's ink, the flight ends at once with no burst.
        if (pad != null && !InkRespawnerContent.isMatchingInk(this.level.getBlockState(pad), color)) {
            this.remove();
            return;
        }

        // Old position and roll are saved before moving, both for render interpolation and so the
        // trail below spans exactly this tick's movement.
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
        this.oRoll = this.roll;

        // age is raised before the check, so the tick on which it reaches lifetime makes the burst
        // instead of a move.
        if (++age >= lifetime) {
            // 24 motes at 15-degree steps on a circle of radius 0.2, each pushed outward at 0.075
            // and upward at a random 0.08 to 0.14.
            for (int i = 0; i < 24; i++) {
                double angle = i * Math.PI * 2.0D / 24.0D;
                mote(landing.x + Math.cos(angle) * 0.2D, landing.y, landing.z + Math.sin(angle) * 0.2D,
                    Math.cos(angle) * 0.075D, 0.08D + random.nextDouble() * 0.06D, Math.sin(angle) * 0.075D);
            }
            remove();
            return;
        }

        Vec3 point = RespawnFlight.position(landing, yaw, age);
        setPos(point.x, point.y, point.z);
        // Roll goes from -0.45π at age 0 to -π at age equal to lifetime; halfway through it is
        // -(0.45 + 0.275)π = -0.725π.
        roll = -(float) Math.PI * (0.45F + 0.55F * age / lifetime);
        // The frame index changes every two ticks and cycles 0 to 3; passing 3 as the maximum
        // spreads those four values across the sprite set.
        setSprite(sprites.get(age / 2 % 4, 3));

        // Three motes at fractions 0, 1/3 and 2/3 of the way from the old to the new position,
        // drifting up at 0.005.
        for (int i = 0; i < 3; i++) {
            double t = i / 3.0D;
            mote(xo + (x - xo) * t, yo + (y - yo) * t, zo + (z - zo) * t, 0.0D, 0.005D, 0.0D);
        }
    }

    /**
     * The mote particle type is looked up per color in InkRespawnerParticles.MOTES.
     */
    private void mote(double x, double y, double z, double dx, double dy, double dz) {
        level.addParticle(InkRespawnerParticles.MOTES.get(color), x, y, z, dx, dy, dz);
    }

    /**
     * The shrink window is fixed at ticks 13 to 18 whatever the lifetime; at age plus partialTick
     * 15.5 the clamp gives 0.5 and the size is 0.4 × 0.84 = 0.336, bottoming out at 0.4 × 0.68 =
     * 0.272.
     */
    @Override
    public float getQuadSize(float partialTick) {
        // Shrinks over the last five ticks of the flight
        return quadSize * (1.0F - 0.32F * Math.clamp((age + partialTick - 13.0F) / 5.0F, 0.0F, 1.0F));
    }

    @Override
    protected Layer getLayer() {
        return Layer.TRANSLUCENT;
    }

    @Override
    protected int getLightCoords(float partialTick) {
        // Packs block light and sky light both at 15, so the particle draws fully bright
        // regardless of world light.
        return 0xf000f0;
    }

    /**
     * One provider per ink color, each bound to its own sprite set.
     */
    public static final class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;
        private final InklingColor color;

        public Provider(SpriteSet sprites, InklingColor color) {
            this.sprites = sprites;
            this.color = color;
        }

        @Override
        public Particle createParticle(SimpleParticleType options, ClientLevel level, double x, double y, double z,
                double yaw, double dy, double dz, RandomSource random) {
            // The x velocity slot carries the yaw; the other two velocity values are not read.
            return new RespawnerSquidParticle(level, new Vec3(x, y, z), (float) yaw, sprites, color);
        }
    }
}
