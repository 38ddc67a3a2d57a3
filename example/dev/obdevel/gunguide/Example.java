/*
 * Runs GunGuide without a game. start() imitates a client start once, then resets the config and
 * the player. frame() renders every registered overlay into a fresh 640 x 360 GuiGraphics and
 * turns each captured triangle strip into a Ring (colour, centre, percent reach) and each captured
 * text or fill into a Drawn. The setters hold, jam, reload, press, magazine and manual change the
 * shared static player, guns and config that the overlays read, so they only make sense after
 * start(). main and play print frames as the game state moves on.
 */
package dev.obdevel.gunguide;

import static com.tacz.guns.api.entity.ReloadState.StateType.*;
import static org.lwjgl.glfw.GLFW.*;

import com.github.exopandora.shouldersurfing.api.client.ShoulderSurfing;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.client.animation.*;
import com.tacz.guns.resource.pojo.data.gun.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber;

/** The host: does Forge's, the game's and TaCZ's part for GunGuide, and prints what frames draw. */
public final class Example {
    private Example() {}

    /**
     * The one client instance, shared with every overlay, so a player set here is the one they
     * draw for.
     */
    static final Minecraft MC = Minecraft.m_91087_();
    /**
     * Filled when start() posts it on the mod bus; frame() renders its overlays in registration
     * order.
     */
    static final RegisterGuiOverlaysEvent OVERLAYS = new RegisterGuiOverlaysEvent();
    /**
     * Null until the first start(), which makes the one-time set-up run once per JVM.
     */
    static ForgeConfigSpec config;

    // ARGB colour, centre, and reach in percent.
    record Ring(String color, float x, float y, long reach) {}

    /**
     * rings come from the vertex buffers uploaded during the frame, and drawn from the GuiGraphics
     * the overlays drew on.
     */
    record Frame(List<Ring> rings, List<GuiGraphics.Drawn> drawn) {}

    // A TaCZ gun as its pack gives it: feed and full reload in s, a 1 s unjam clip.
    static final class Gun extends Item implements com.tacz.guns.api.item.IGun {
        final ResourceLocation id;
        /**
         * getCurrentAmmoCount returns this whatever stack it is asked about, so every stack of one
         * Gun shares a single count.
         */
        int ammo;

        /**
         * Registers the gun in both TimelessAPI maps: an index under the tacz id, using feed and
         * total for both empty and tactical times, and a display keyed by this Item whose state
         * machine has only the "unjam" clip.
         */
        Gun(String name, FeedType type, float feed, float total, int capacity) {
            id = new ResourceLocation("tacz", name);
            TimelessAPI.INDEXES.put(id, new com.tacz.guns.resource.index.CommonGunIndex(new GunData(
                new GunReloadData(type, new GunReloadTime(feed, feed), new GunReloadTime(total, total)), capacity)));
            TimelessAPI.DISPLAYS.put(this, new com.tacz.guns.client.resource.GunDisplayInstance(
                new com.tacz.guns.api.client.animation.statemachine.LuaAnimationStateMachine(
                    new AnimationController(Map.of("unjam", new ObjectAnimation(1))))));
        }

        public int getCurrentAmmoCount(ItemStack gun) { return ammo; }
        public ResourceLocation getGunId(ItemStack gun) { return id; }
    }

    /**
     * RIFLE has a 1 s feed, 1.6 s in total and 30 rounds; SHOTGUN loads a round each 0.4 s, 2 s in
     * total, 6 rounds.
     */
    static final Gun RIFLE = new Gun("ak47", FeedType.MAGAZINE, 1, 1.6f, 30), SHOTGUN = new Gun("m870", FeedType.MANUAL, 0.4f, 2, 6);

    // t ms into a reload from 12 of 30 rounds: in at 1 s, can fire at 1.6 s.
    static void magazine(long t) {
        // At t = 400 it holds 12, is FEEDING with 600 ms left; at t = 1200 it holds 30, is
        // FINISHING with 400 ms left; from 1600 it is NOT_RELOADING with a negative count-down.
        RIFLE.ammo = t < 1000 ? 12 : 30;
        reload(t < 1000 ? TACTICAL_RELOAD_FEEDING : t < 1600 ? TACTICAL_RELOAD_FINISHING : NOT_RELOADING, (t < 1000 ? 1000 : 1600) - t);
    }

    // t ms into a MANUAL feed from 2 of 6 rounds, one each 400 ms.
    static void manual(long t) {
        // At t = 500 it holds 2 + 1 = 3 rounds and is FEEDING with 400 - 100 = 300 ms left on the
        // next round; the 6 cap switches it to FINISHING.
        SHOTGUN.ammo = (int) Math.min(6, 2 + t / 400);
        reload(SHOTGUN.ammo < 6 ? TACTICAL_RELOAD_FEEDING : TACTICAL_RELOAD_FINISHING, 400 - t % 400);
    }

    // As FML starts a client (once), then a fresh config and a new player with empty hands.
    static void start() {
        if (config == null) {
            // Marked before GunGuide is built, so anything its construction asks of ModList sees
            // all three ids.
            ModList.get().loaded.addAll(List.of("tacz", "gundb", "shouldersurfing"));
            new GunGuide();
            // Takes the CLIENT spec that building GunGuide registered with the loading context.
            config = (ForgeConfigSpec) ModLoadingContext.get().configs.get(net.minecraftforge.fml.config.ModConfig.Type.CLIENT);
            // Mod-bus events are posted only after GunGuide exists: its overlays land in OVERLAYS
            // and its key mapping is registered.
            post(EventBusSubscriber.Bus.MOD, OVERLAYS);
            post(EventBusSubscriber.Bus.MOD, new RegisterKeyMappingsEvent());
        }
        // Runs on every start, test set-up included, so values a test sets do not carry over into
        // the next one.
        config.load();
        // A new player has a ReloadState of NOT_RELOADING with count-down -1, and slot 0 selected.
        MC.f_91074_ = new net.minecraft.client.player.LocalPlayer();
        // Clears any crosshair offset left by an earlier run.
        ShoulderSurfing.getInstance().getCrosshairRenderer().offset(null);
        frame();
    }

    // As Forge posts an event to the mod's client subscribers on that bus.
    static void post(EventBusSubscriber.Bus bus, Object event) {
        try {
            // Finds subscribers by listing the class files beside GunGuide.class, so the classes
            // must sit as files in a directory. A nested class such as ControlsPanel$Toggle loads
            // by its file name too.
            for (String file : new java.io.File(GunGuide.class.getResource("GunGuide.class").getPath()).getParentFile().list()) {
                Class<?> type = Class.forName("dev.obdevel.gunguide." + file.replace(".class", ""));
                EventBusSubscriber on = type.getAnnotation(EventBusSubscriber.class);
                // An annotation that names no bus, as Toggle's does not, takes Forge's default
                // FORGE bus.
                if (on == null || on.bus() != bus || !List.of(on.value()).contains(net.minecraftforge.api.distmarker.Dist.CLIENT)) continue;
                // Only public methods are seen. Each @SubscribeEvent method whose first parameter
                // accepts the event is called statically.
                for (var m : type.getMethods()) {
                    if (m.isAnnotationPresent(net.minecraftforge.eventbus.api.SubscribeEvent.class)
                            && m.getParameterTypes()[0].isInstance(event)) m.invoke(null, event);
                }
            }
        } catch (Exception e) {
            // A reflection failure, or an exception thrown inside a handler, ends the run here.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A press with scan code 0 on the FORGE bus. This KeyMapping matches on the key code alone,
     * and GLFW's letter codes equal the upper-case characters, so GLFW_KEY_J matches a mapping on
     * 'J'.
     */
    static void press(int key) {
        post(EventBusSubscriber.Bus.FORGE, new InputEvent.Key(key, 0, GLFW_PRESS, 0));
    }

    static ItemStack hold(Gun gun) {
        // Puts a new stack with no tag in the selected slot and returns it, so any jam flag on an
        // earlier stack is gone.
        return MC.f_91074_.m_150109_().items[MC.f_91074_.m_150109_().f_35977_] = new ItemStack(gun);
    }

    /**
     * m_41784_ creates the tag on the new rifle stack before JamRing.JAMMED is set on it.
     */
    static ItemStack jam() {
        ItemStack stack = hold(RIFLE);
        stack.m_41784_().m_128379_(JamRing.JAMMED, true);
        return stack;
    }

    /**
     * Writes the player's synced reload state, which the reload overlay reads on the next frame.
     */
    static void reload(com.tacz.guns.api.entity.ReloadState.StateType type, long countDown) {
        MC.f_91074_.getSynReloadState().setStateType(type);
        MC.f_91074_.getSynReloadState().setCountDown(countDown);
    }

    // A 640 x 360 frame; a ring's strip runs from the top of its outer edge to where it ends.
    static Frame frame() {
        GuiGraphics g = new GuiGraphics();
        // Cleared first, so only this frame's uploads are read.
        BufferUploader.DRAWN.clear();
        OVERLAYS.overlays.forEach(o -> o.render(null, g, 0, 640, 360));
        List<Ring> rings = new ArrayList<>();
        for (var buffer : BufferUploader.DRAWN) {
            // top is the strip's first vertex; end is its second-to-last, the last one on the
            // outer edge.
            float[] top = buffer.vertices().get(0), end = buffer.vertices().get(buffer.vertices().size() - 2);
            // The centre sits OUTER pixels below the top vertex, because screen y grows downward.
            float x = top[0], y = top[1] + ReloadRing.OUTER;
            // Clockwise turn from twelve o'clock as a fraction in (-0.5, 0.5]. An end OUTER to the
            // right of the centre, level with it, gives atan2(OUTER, 0) = pi / 2, so 0.25, which
            // reads as 25.
            double turn = Math.atan2(end[0] - x, y - end[1]) / (2 * Math.PI);
            String color = "";
            // Vertex slots 5, 2, 3, 4 are a, r, g, b, so the colour reads as ARGB hex.
            for (int c : new int[] {5, 2, 3, 4}) color += String.format("%02X", Math.round(top[c] * 255));
            // A zero or negative turn gets 1 added: a closed ring (turn 0) reads 100, and -0.25
            // reads 75.
            rings.add(new Ring(color, x, y, Math.round(100 * (turn <= 0 ? turn + 1 : turn))));
        }
        return new Frame(rings, g.drawn);
    }

    // Frames 200 ms apart for 2 s, the game moved on to each one's time.
    static void play(String title, java.util.function.LongConsumer game) throws InterruptedException {
        System.out.println(title);
        long start = System.currentTimeMillis();
        // Times come from the wall clock, so each t is wherever the 200 ms sleeps land, giving
        // about ten frames before 2000.
        for (long t = 0; t < 2000; t = System.currentTimeMillis() - start) {
            game.accept(t);
            Frame f = frame();
            System.out.printf("  %4d ms: %s %s%n", t, f.rings(), f.drawn());
            Thread.sleep(200);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        hold(RIFLE);
        System.out.println("Controls panel: " + frame().drawn());
        press(GLFW_KEY_J);
        System.out.println("After J: " + frame().drawn());
        play("Magazine, tactical reload", Example::magazine);
        hold(SHOTGUN);
        play("MANUAL feed", Example::manual);
        // Ends the shotgun reload, so only the jam's ring shows from here on.
        reload(NOT_RELOADING, -1);
        var jammed = jam();
        press(GLFW_KEY_H);
        ShoulderSurfing.getInstance().getCrosshairRenderer().offset(new com.github.exopandora.shouldersurfing.math.Vec2f(30, 10));
        play("Jammed, after the inspect key, the crosshair moved; cleared at 1 s", t -> {
            // Clears the flag on the stack still held, so the rest of the run shows the ring after
            // the jam.
            if (t >= 1000) jammed.m_41784_().m_128379_(JamRing.JAMMED, false);
        });
    }
}
