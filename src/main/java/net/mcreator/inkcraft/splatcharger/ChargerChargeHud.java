package net.mcreator.inkcraft.splatcharger;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/**
 * The fill indicator drawn near the crosshair while a Splat Charger is held.
 *
 * <p>Drawn as rectangle fills, so the ring can fill an arbitrary fraction of its perimeter.
 */
@Environment(EnvType.CLIENT)
public final class ChargerChargeHud {
    /**
     * init() may run more than once, but only the first call registers the element.
     */
    private static boolean initialized = false;

    private ChargerChargeHud() {
    }

    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        // Attached after the crosshair so the white centre pixel lands on top of vanilla's own
        // crosshair instead of being painted over by it.
        HudElementRegistry.attachElementAfter(
                VanillaHudElements.CROSSHAIR,
                Identifier.parse("ink_craft:charger_charge"),
                ChargerChargeHud::render);
    }

    private static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft client = Minecraft.getInstance();
        LocalPlayer player = client.player;
        // Nothing is drawn without a player, with the GUI hidden, or behind an open screen.
        if (player == null || client.options.hideGui || client.screen != null) {
            return;
        }
        if (player.isSpectator() || InklingTransformation.isSquidForm(player)) {
            return;
        }

        // While using, the item actually in use counts, whichever hand holds it. Otherwise the
        // main hand is checked first, then the offhand.
        ItemStack held = player.isUsingItem() ? player.getUseItem() : player.getMainHandItem();
        if (!player.isUsingItem() && !(held.getItem() instanceof SplatChargerItem)) {
            held = player.getOffhandItem();
        }
        if (!(held.getItem() instanceof SplatChargerItem)) {
            return;
        }

        // A held but non-charging Charger shows the empty ring.
        float chargeFull = player.isUsingItem()
                ? ChargerStats.charge(player.getTicksUsingItem(deltaTracker.getGameTimeDeltaPartialTick(false)))
                : 0.0F;

        int left = ChargeRingGeometry.crosshairCenter(graphics.guiWidth());
        // The ring's centre row sits 12 pixels above the crosshair centre, so it spans rows
        // centre-14 to centre-10.
        int top = ChargeRingGeometry.crosshairCenter(graphics.guiHeight()) - 12;

        int radius = ChargeRingGeometry.RADIUS;
        for (int y = -radius; y <= radius; y++) {
            // Runs of identical colour become one fill() call, so a charged ring costs a
            // handful of draw calls rather than twenty-five.
            int runStart = -radius;
            int runColour = ChargeRingGeometry.pixel(runStart, y, chargeFull);
            // x runs one past the radius as a sentinel column of colour 0, which forces the last
            // run of each row to be flushed.
            for (int x = -radius + 1; x <= radius + 1; x++) {
                int colour = x <= radius ? ChargeRingGeometry.pixel(x, y, chargeFull) : 0;
                if (colour != runColour || x == radius + 1) {
                    // Runs of colour 0, such as the corners, are skipped rather than filled
                    // transparent.
                    if (runColour != 0) {
                        // The right edge is exclusive, so the fill covers columns runStart through
                        // x-1.
                        graphics.fill(left + runStart, top + y, left + x, top + y + 1, runColour);
                    }
                    runStart = x;
                    runColour = colour;
                }
            }
        }
    }
}
