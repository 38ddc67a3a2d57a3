/*
 * Builds one client config spec holding four on/off switches, a panel scale and six screen
 * offsets, and registers it when the mod is constructed. The offsets sit in a "position" group.
 * The static readers return a stored value, or the declared default when reading throws
 * IllegalStateException before the config has loaded. flipControls inverts and saves the controls
 * switch.
 */
package dev.obdevel.gunguide;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * GunGuide's knobs: every panel toggleable, every panel free to move.
 * Coordinates live in GUI pixels.
 */
@Mod(GunGuide.ID)
public final class GunGuide {
    public static final String ID = "eternal_defense_gun_guide";

    public static final ForgeConfigSpec.BooleanValue CONTROLS;
    public static final ForgeConfigSpec.BooleanValue JAM;
    public static final ForgeConfigSpec.BooleanValue RELOAD_RING;
    public static final ForgeConfigSpec.BooleanValue JAM_RING;
    public static final ForgeConfigSpec.DoubleValue SCALE;
    public static final ForgeConfigSpec.IntValue PANEL_X, PANEL_Y;
    public static final ForgeConfigSpec.IntValue JAM_X, JAM_Y;
    public static final ForgeConfigSpec.IntValue RING_X, RING_Y;

    private static final ForgeConfigSpec CONFIG;
    static {
        // Keys defined between push and pop land inside the "position" group. Build must follow
        // every define, or later keys are left out of CONFIG.
        var b = new ForgeConfigSpec.Builder();
        CONTROLS = b.comment("Show the weapon controls panel. "
                + "The \"Show / hide gun controls panel\" key flips this in game.")
            .define("showControls", true);
        JAM = b.comment("Show JAM beside the crosshair when TaCZ Durability jams your gun.")
            .define("showJam", true);
        RELOAD_RING = b.comment("Show a faint ring around the crosshair that fills while your "
                + "gun reloads (handy in third person). Full: you can fire again.")
            .define("showReloadRing", true);
        JAM_RING = b.comment("Show the ring in red while TaCZ Durability clears a jam "
                + "(after the inspect key on a jammed gun).")
            .define("showJamRing", true);
        SCALE = b.comment("Size of the controls panel.")
            .defineInRange("panelScale", 0.8, 0.5, 1.2);
        b.comment("Screen offsets in GUI pixels: positive X moves right, positive Y moves down.")
            .push("position");
        PANEL_X = b.comment("Controls panel and its small banner (right edge, middle height by default).")
            .defineInRange("panelX", 0, -4000, 4000);
        PANEL_Y = b.defineInRange("panelY", 0, -4000, 4000);
        JAM_X = b.comment("JAM warning (right of the crosshair by default).")
            .defineInRange("jamX", 0, -4000, 4000);
        JAM_Y = b.defineInRange("jamY", 0, -4000, 4000);
        RING_X = b.comment("Reload and jam ring (around the crosshair by default).")
            .defineInRange("ringX", 0, -4000, 4000);
        RING_Y = b.defineInRange("ringY", 0, -4000, 4000);
        b.pop();
        CONFIG = b.build();
    }

    public GunGuide() {
        // Registering as CLIENT means the values exist only on the client side.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, CONFIG);
    }

    /** Read with a fallback to the default while the config is not yet loaded. */
    static boolean on(ForgeConfigSpec.BooleanValue value) {
        try {
            return value.get();
        } catch (IllegalStateException notLoaded) {
            return value.getDefault();
        }
    }

    static int at(ForgeConfigSpec.IntValue value) {
        try {
            return value.get();
        } catch (IllegalStateException notLoaded) {
            return value.getDefault();
        }
    }

    static double size() {
        try {
            return SCALE.get();
        } catch (IllegalStateException notLoaded) {
            return SCALE.getDefault();
        }
    }

    /** Flip the controls panel (and the small banner riding on it). */
    static boolean flipControls() {
        // The new value is worked out from the current one, which is the default if nothing has
        // loaded yet.
        boolean now = !on(CONTROLS);
        try {
            CONTROLS.set(now);
            CONTROLS.save();
            return now;
        } catch (IllegalStateException notLoaded) {
            // If set or save throws before loading, nothing is stored. The caller gets the
            // unchanged value, so it can tell the flip did not happen.
            return on(CONTROLS);
        }
    }
}
