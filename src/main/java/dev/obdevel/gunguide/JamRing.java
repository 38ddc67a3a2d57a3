package dev.obdevel.gunguide;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.client.animation.AnimationController;
import com.tacz.guns.api.client.animation.ObjectAnimation;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.client.input.InspectKey;
import com.tacz.guns.client.resource.GunDisplayInstance;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * A red ring for the wait after the inspect key on a jammed gun.
 *
 * TaCZ exposes no jam countdown, so its length is taken from the gun's own
 * animation. The prototype map is a private field read by reflection; any
 * failure just means no ring. The key handler does nothing without TaCZ
 * Durability (gundb) loaded.
 */
@Mod.EventBusSubscriber(modid = GunGuide.ID, value = Dist.CLIENT)
public final class JamRing {
    /** Red track and fill, set apart from the white reload ring. */
    static final int TRACK = 0x40FF5A50, FILL = 0xD0FF4A3C;

    /** The NBT flag set on a jammed gun. */
    static final String JAMMED = "Jammed";
    static final String UNJAM = "unjam";
    static final String INSPECT = "inspect";

    private JamRing() {}

    private static final boolean LOADED = ModList.get().isLoaded("gundb");
    /**
     * -1 means no wait is running; fraction() and key() both test this.
     */
    private static long started = -1;
    private static long length;
    private static int slot;

    /** Whether the stack carries the jam flag. */
    static boolean jammed(ItemStack s) {
        // The null check on m_41783_ comes first; a stack without it counts as not jammed.
        return s.m_41783_() != null && s.m_41783_().m_128471_(JAMMED);
    }

    @SubscribeEvent
    public static void key(InputEvent.Key e) {
        // Only the first press counts; repeats and releases are ignored.
        if (!LOADED || e.getAction() != GLFW.GLFW_PRESS) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer p = mc.f_91074_;
        // Nothing starts without a player or while f_91080_ is set.
        if (p == null || mc.f_91080_ != null) return;
        if (!InspectKey.INSPECT_KEY.m_90832_(e.getKey(), e.getScanCode())) return;
        ItemStack stack = p.m_21205_();
        if (!(stack.m_41720_() instanceof IGun)
                || !jammed(stack)) return;
        // A wait already running is not restarted.
        if (fraction(p) >= 0) return;
        // Calling fraction() above has already cleared any stale wait.
        long ms = length(stack);
        // An unreadable length shows no ring at all.
        if (ms <= 0) return;
        started = System.currentTimeMillis();
        length = ms;
        // Remembered so switching slots ends the wait.
        slot = p.m_150109_().f_35977_;
    }

    /**
     * Length of the gun's unjam clip in ms, or 0 when it cannot be read.
     * Without an unjam clip the inspect clip stands in, counted at 80%.
     */
    static long length(ItemStack stack) {
        try {
            GunDisplayInstance display = TimelessAPI.getGunDisplay(stack).orElse(null);
            if (display == null || display.getAnimationStateMachine() == null) return 0;
            AnimationController controller = display.getAnimationStateMachine().getAnimationController();
            // Guns without their own unjam clip use the inspect clip instead.
            boolean own = controller.containPrototype(UNJAM);
            // The field is looked up again on every press; a missing or renamed field lands in the
            // catch and gives 0.
            Field field = AnimationController.class.getDeclaredField("prototypes");
            field.setAccessible(true);
            ObjectAnimation animation = (ObjectAnimation) ((Map<?, ?>) field.get(controller)).get(own ? UNJAM : INSPECT);
            // Seconds to ms: a 2.0 s unjam clip gives 2000; a 2.0 s inspect clip gives 1600.
            return animation == null ? 0 : (long) (animation.getMaxEndTimeS() * (own ? 1000 : 800));
        } catch (ReflectiveOperationException | RuntimeException | LinkageError ex) {
            return 0;
        }
    }

    /**
     * The wait fraction, or -1 once it is over. It also ends when the slot
     * changes or the gun is no longer jammed.
     */
    static float fraction(LocalPlayer p) {
        if (started < 0) return -1;
        ItemStack stack = p.m_21205_();
        // Any of these ends the wait for good; a later press may start a new one.
        if (p.m_150109_().f_35977_ != slot
                || !(stack.m_41720_() instanceof IGun)
                || !jammed(stack)) {
            started = -1;
            return -1;
        }
        // Elapsed ms since the press, against the clip's length.
        float f = ReloadProgress.unjam(System.currentTimeMillis() - started, length);
        // Past the grace window the wait is cleared, so the next call returns -1 at once.
        if (f < 0) started = -1;
        return f;
    }

    /** JAM right of the ring while the held gun is jammed. */
    static void warn(GuiGraphics g, int w, int h) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer p = mc.f_91074_;
        if (!GunGuide.on(GunGuide.JAM) || p == null || mc.f_91066_.f_92062_ || mc.f_91080_ != null
                || p.m_5833_() || !(p.m_21205_().m_41720_() instanceof IGun) || !jammed(p.m_21205_())) return;
        float[] offset = ReloadRing.ShoulderCrosshair.offset();
        // Starts 4 pixels past the ring's outer edge: width 320 gives 160 + 11 + 4 = 175, then the
        // shoulder offset and JAM_X. RING_X does not move it.
        int x = Math.round(w / 2.0F + offset[0] + ReloadRing.OUTER) + 4 + GunGuide.at(GunGuide.JAM_X);
        // Centred vertically on the crosshair by going up half of f_92710_.
        int y = Math.round(h / 2.0F + offset[1]) - mc.f_91062_.f_92710_ / 2 + GunGuide.at(GunGuide.JAM_Y);
        g.m_280488_(mc.f_91062_, "JAM", x, y, FILL);
    }
}
