package dev.obdevel.gunguide;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.api.entity.ReloadState;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.resource.index.CommonGunIndex;
import com.tacz.guns.resource.pojo.data.gun.FeedType;
import com.tacz.guns.resource.pojo.data.gun.GunReloadData;
import com.tacz.guns.util.AttachmentDataUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * The reload as a ring around the crosshair, so it reads in third person.
 *
 * The fill follows the gun's reload timers, and switches to counting rounds
 * once rounds start going in one at a time.
 */
@Mod.EventBusSubscriber(modid = GunGuide.ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ReloadRing {
    private ReloadRing() {}

    // Ring radii in GUI pixels.
    static final float OUTER = 11.0F, INNER = 9.0F;
    /**
     * ARGB: the fill is more opaque than the track drawn under it.
     */
    static final int TRACK = 0x30FFFFFF, FILL = 0x8CFFFFFF;
    /**
     * Segments for a full circle; draw() uses a share of them.
     */
    static final int SEGMENTS = 48;

    /**
     * State kept between frames for one reload; forget() clears all of it.
     */
    private static ReloadState.StateType lastType;
    private static long lastCount, changedAt, peak, cycle;
    /**
     * Ammo at the start of this reload and the hotbar slot the gun is in;
     * reset when the slot changes.
     */
    private static int startAmmo = -1, slot = -1;
    private static float shown;
    /**
     * Fill and per-round progress at the moment round counting took over;
     * {@code base} is -1 until then.
     */
    private static float base = -1, from;

    @SubscribeEvent
    public static void register(RegisterGuiOverlaysEvent e) {
        // Both overlays are registered here because RegisterGuiOverlaysEvent is posted on the MOD
        // bus this class listens on.
        e.registerAbove(VanillaGuiOverlay.CROSSHAIR.id(), "reload_ring", (gui, g, partial, w, h) -> render(g, w, h));
        e.registerAbove(VanillaGuiOverlay.CROSSHAIR.id(), "jam_warning", (gui, g, partial, w, h) -> JamRing.warn(g, w, h));
    }

    static void render(GuiGraphics g, int w, int h) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer p = mc.f_91074_;
        if (p == null || mc.f_91066_.f_92062_
                || mc.f_91080_ != null || p.m_5833_()) {
            // Cleared while hidden, so the next visible reload starts from empty.
            forget();
            return;
        }
        float x = w / 2.0F + GunGuide.at(GunGuide.RING_X), y = h / 2.0F + GunGuide.at(GunGuide.RING_Y);
        // Follow the crosshair when Shoulder Surfing moves it.
        float[] offset = ShoulderCrosshair.offset();
        // The jam ring comes first and has its own toggle, independent of
        // the reload ring's.
        float jam = GunGuide.on(GunGuide.JAM_RING) ? JamRing.fraction(p) : -1;
        // While the jam ring shows, the reload state is kept but not advanced.
        if (jam >= 0) {
            draw(g, x + offset[0], y + offset[1], 1.0F, JamRing.TRACK);
            draw(g, x + offset[0], y + offset[1], jam, JamRing.FILL);
            return;
        }
        // With the reload ring off, state is dropped so turning it back on starts fresh.
        if (!GunGuide.on(GunGuide.RELOAD_RING)) {
            forget();
            return;
        }
        float done = fraction(p);
        // fraction() has already reset state whenever it returns -1.
        if (done < 0) return;
        draw(g, x + offset[0], y + offset[1], 1.0F, TRACK);
        draw(g, x + offset[0], y + offset[1], done, FILL);
    }

    private static void forget() {
        lastType = null; peak = 0; cycle = 0;
        startAmmo = -1; slot = -1;
        shown = 0; base = -1; from = 0;
    }

    private static float fraction(LocalPlayer p) {
        ItemStack stack = p.m_21205_();
        if (!(stack.m_41720_() instanceof IGun gun)) { forget(); return -1; }
        ReloadState rs = IGunOperator.fromLivingEntity(p).getSynReloadState();
        ReloadState.StateType type = rs.getStateType();
        // Any non-reloading state ends the reload and clears its state.
        if (!type.isReloading()) { forget(); return -1; }
        // Wall clock, read every frame.
        long now = System.currentTimeMillis();

        // A slot change is a different gun: start over, then remember the new slot.
        if (p.m_150109_().f_35977_ != slot) {
            forget();
            slot = p.m_150109_().f_35977_;
        }
        int ammo = gun.getCurrentAmmoCount(stack);
        // Set once per reload, so rounds loaded are counted from here.
        if (startAmmo < 0) startAmmo = ammo;

        // The synced countdown changes in steps; between them it is run
        // down by the wall clock.
        if (type != lastType || rs.getCountDown() != lastCount) {
            // A countdown that rose within the same state starts a new
            // cycle; the first one seen sets it too.
            if (type == lastType && rs.getCountDown() > lastCount || cycle == 0) {
                // The countdown at this step sets the length of the current per-round cycle.
                cycle = rs.getCountDown();
            }
            // changedAt marks when this step arrived; the wall clock runs it down from there.
            lastType = type; lastCount = rs.getCountDown(); changedAt = now;
        }
        // May go negative; ReloadProgress clamps it. lastCount 800 with 300 ms since the step
        // gives 500.
        long count = lastCount - (now - changedAt);
        boolean empty = type.isReloadingEmpty();
        // Every reloading state but the finishing one still feeds.
        boolean feeding = !type.isReloadFinishing();
        CommonGunIndex index = TimelessAPI.getCommonGunIndex(gun.getGunId(stack)).orElse(null);
        // Feed and cooldown times for this kind of reload, in ms.
        long[] times = index == null ? new long[] {0, 0} : times(index.getGunData().getReloadData(), empty);
        // Manual feed loads one round at a time.
        boolean manual = index != null && index.getGunData().getReloadData().getType() == FeedType.MANUAL;

        // Until rounds start arriving, fill by the time left against the
        // longest total seen.
        if (!manual && base < 0 && (!feeding || ammo <= startAmmo)) {
            long remaining = ReloadProgress.remaining(feeding, count, times[0], times[1]);
            // The peak only grows, so a shrinking estimate cannot push the fill back.
            peak = Math.max(peak, Math.max(times[1], remaining));
            return shown = ReloadProgress.steady(shown, ReloadProgress.fraction(remaining, peak));
        }

        // Rounds going in: fill by rounds loaded out of those missing at the start.
        int capacity = index == null ? ammo
            : AttachmentDataUtils.getAmmoCountWithAttachment(stack, index.getGunData());
        // Finishing counts as full.
        float rounds = ReloadProgress.perRound(ammo - startAmmo, capacity - startAmmo,
            count, cycle, !feeding);
        // Take over from the timed fill where it stood; manual feed starts from empty.
        if (base < 0) { base = manual ? 0 : shown; from = manual ? 0 : rounds; }
        return shown = ReloadProgress.steady(shown, ReloadProgress.joined(base, from, rounds));
    }

    private static long[] times(GunReloadData r, boolean empty) {
        // Reload data is in seconds; times 1000 gives ms. Empty and tactical reloads use different
        // times.
        return new long[] {
            (long) ((empty ? r.getFeed().getEmptyTime() : r.getFeed().getTacticalTime()) * 1000f),
            (long) ((empty ? r.getCooldown().getEmptyTime() : r.getCooldown().getTacticalTime()) * 1000f),
        };
    }

    static void draw(GuiGraphics g, float cx, float cy, float fraction, int argb) {
        // Nothing to draw at zero or below.
        if (fraction <= 0) return;
        // At least 2 segments so a sliver still draws; 0.5 gives 24.
        int n = Math.max(2, Math.round(SEGMENTS * fraction));
        Matrix4f m = g.m_280168_().m_85850_().m_252922_();
        // Unsigned shift for alpha, since colours with a high alpha are negative ints.
        float a = (argb >>> 24) / 255f, r = (argb >> 16 & 0xFF) / 255f, gr = (argb >> 8 & 0xFF) / 255f, b = (argb & 0xFF) / 255f;
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Culling is off so the strip's winding does not hide it; it is turned back on below.
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::m_172811_);
        BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
        buffer.m_166779_(VertexFormat.Mode.TRIANGLE_STRIP, DefaultVertexFormat.f_85815_);
        // n + 1 outer and inner vertex pairs make n quads of the strip.
        for (int i = 0; i <= n; i++) {
            // Climbing from the crosshair's top (screen coordinates, y down).
            double t = -Math.PI / 2 + 2 * Math.PI * fraction * i / n;
            float c = (float) Math.cos(t), s = (float) Math.sin(t);
            buffer.m_252986_(m, cx + c * OUTER, cy + s * OUTER, 0).m_85950_(r, gr, b, a).m_5752_();
            buffer.m_252986_(m, cx + c * INNER, cy + s * INNER, 0).m_85950_(r, gr, b, a).m_5752_();
        }
        BufferUploader.m_231202_(buffer.m_231175_());
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }

    /**
     * Where Shoulder Surfing moved the crosshair, so the ring can follow it.
     * The reflection handles are looked up once; the offset is read every
     * frame. Any failure turns the lookup off for good and leaves the ring
     * at its unshifted place.
     */
    static final class ShoulderCrosshair {
        private static final float[] NONE = {0, 0};
        private static Method instance, renderer, x, y;
        private static Field field;
        /**
         * Starts broken without Shoulder Surfing, so no reflection runs at all.
         */
        private static boolean broken = !ModList.get().isLoaded("shouldersurfing");

        static float[] offset() {
            if (broken) return NONE;
            try {
                // Looked up once; later frames reuse the handles.
                if (instance == null) {
                    Class<?> api = Class.forName("com.github.exopandora.shouldersurfing.api.client.IShoulderSurfing");
                    instance = Class.forName("com.github.exopandora.shouldersurfing.api.client.ShoulderSurfing")
                        .getMethod("getInstance");
                    renderer = api.getMethod("getCrosshairRenderer");
                }
                Object r = renderer.invoke(instance.invoke(null));
                // No renderer is no offset, but the lookup stays on.
                if (r == null) return NONE;
                if (field == null) {
                    // Looked up on the runtime class of the renderer, not the API interface.
                    field = r.getClass().getDeclaredField("crosshairOffset");
                    field.setAccessible(true);
                }
                Object v = field.get(r);
                if (v == null) return NONE;
                if (x == null) {
                    x = v.getClass().getMethod("x");
                    y = v.getClass().getMethod("y");
                }
                // The offset's y is flipped for GUI y, which counts down.
                return new float[] {(float) x.invoke(v), -(float) y.invoke(v)};
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                // Any failure turns the lookup off until restart.
                broken = true;
                return NONE;
            }
        }
    }
}
