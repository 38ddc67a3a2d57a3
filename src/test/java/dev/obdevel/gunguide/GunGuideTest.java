/*
 * JUnit tests that run GunGuide through Example's host. Each test starts from Example.start(),
 * which resets the config and the player; it then sets guns, reload states, jams, key presses and
 * config values and compares the next frame's rings or drawn items as strings. rings(), fill() and
 * drawn() each render a new frame, and fill() reads the reach of the second strip drawn.
 * progressRules calls ReloadProgress's static helpers directly, with no frame.
 */
package dev.obdevel.gunguide;

import static dev.obdevel.gunguide.Example.*;
import static dev.obdevel.gunguide.GunGuide.*;
import static dev.obdevel.gunguide.ReloadProgress.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import org.junit.jupiter.api.*;

class GunGuideTest {
    @BeforeEach
    void start() {
        Example.start();
    }

    static String rings() {
        return frame().rings().toString();
    }

    static long fill() {
        return frame().rings().get(1).reach();
    }

    static String drawn() {
        return frame().drawn().toString();
    }

    @Test
    void registersItsClientConfig() {
        assertEquals("[showControls, showJam, showReloadRing, showJamRing, panelScale, position.panelX, position.panelY, "
            + "position.jamX, position.jamY, position.ringX, position.ringY]", config.values.keySet().toString());
        // Not loaded yet: the default.
        assertEquals(7, at(new net.minecraftforge.common.ForgeConfigSpec.Builder().defineInRange("jamX", 7, 0, 9)));
    }

    @Test
    void reloadRingFillsByTimeThenByRound() {
        hold(RIFLE);
        // These offsets move the ring from the screen centre: 320 + 7 and 180 - 3 give the centre
        // 327, 177 checked below.
        RING_X.set(7);
        RING_Y.set(-3);
        magazine(0);
        assertEquals("[Ring[color=30FFFFFF, x=327.0, y=177.0, reach=100]]", rings());
        magazine(400);
        // 400 ms of the rifle's 1.6 s total is 25 %, and 1200 ms later is 75 %, whichever state
        // the reload is in.
        assertEquals(25, fill());
        magazine(1200);
        assertEquals(75, fill());
        RELOAD_RING.set(false);
        assertEquals("[]", rings());
        RELOAD_RING.set(true);
        // 4 owed: one in, and a quarter of the next one's cycle.
        hold(SHOTGUN);
        manual(0);
        rings();
        manual(500);
        // At 500 ms the shotgun holds 3 with 100 of 400 ms into the next round, so (1 + 0.25) / 4
        // rounds to 31.
        assertEquals(31, fill());
    }

    @Test
    void inspectKeyOnJammedGunRunsRedRingOverUnjamClip() throws InterruptedException {
        jam();
        press(GLFW_KEY_H);
        // It follows Shoulder Surfing's crosshair, whose y counts up.
        com.github.exopandora.shouldersurfing.api.client.ShoulderSurfing.getInstance().getCrosshairRenderer()
            .offset(new com.github.exopandora.shouldersurfing.math.Vec2f(10, 5));
        // An offset of (10, 5) with y counting up puts the centre at 320 + 10, 180 - 5.
        assertTrue(rings().startsWith("[Ring[color=40FF5A50, x=330.0, y=175.0, reach=100]"));
        // After 300 ms of the 1 s clip the fill should be near 30; the 25 to 70 bounds leave room
        // for timing.
        Thread.sleep(300);
        // A second press does not restart it.
        press(GLFW_KEY_H);
        assertTrue(rings().contains("D0FF4A3C") && fill() > 25 && fill() < 70);
        // Another slot ends it.
        MC.f_91074_.m_150109_().f_35977_ = 1;
        rings();
        MC.f_91074_.m_150109_().f_35977_ = 0;
        assertEquals("[]", rings());
    }

    @Test
    void controlsPanelListsGunKeysUntilItsKeyHidesIt() {
        assertEquals("[]", drawn());
        hold(RIFLE);
        // Mouse buttons read as "Mouse n" and key names as their translation keys, because no
        // language is loaded.
        assertTrue(drawn().matches(".*Mouse 1.*shoot.*aim.*reload.*inspect.*fire_select.*melee.*J,.*controls.*"));
        press(GLFW_KEY_J);
        assertEquals("[]", drawn());
        assertFalse(on(CONTROLS));
    }

    @Test
    void jamWarningBesideCrosshairWhileJammed() {
        // Turned off so the panel's items do not appear in the drawn list.
        CONTROLS.set(false);
        JAM_X.set(10);
        hold(RIFLE);
        assertEquals("[]", drawn());
        jam();
        assertEquals("[Drawn[text=JAM, color=D0FF4A3C, x=345.0, y=176.0]]", drawn());
        JAM.set(false);
        assertEquals("[]", drawn());
    }

    @Test
    void progressRules() {
        assertEquals(1500, remaining(true, 500, 1000, 2000));
        assertEquals(500, remaining(false, 500, 1000, 2000));
        assertEquals(1, fraction(0, 0));
        assertEquals(0.95f / 4, perRound(0, 4, 0, 500, false));
        assertEquals(1, perRound(1, 4, 400, 500, true));
        assertEquals(1, perRound(3, 0, 400, 500, false));
        assertEquals(1, joined(0.3f, 1, 1));
        // For a 1000 ms clip the cut-off is 1250 ms: 1250 still gives 1, and 1251 gives -1.
        assertEquals(1, unjam(1250, 1000));
        assertEquals(-1, unjam(1251, 1000));
    }
}
