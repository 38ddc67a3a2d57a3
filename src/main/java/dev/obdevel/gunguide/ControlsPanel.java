/*
 * Draws a panel at the right edge of the screen that lists TaCZ's shoot, aim, reload, inspect,
 * fire-select and melee keys beside their action names, with a banner above it naming this mod's
 * own key. On the mod bus the key mapping and the overlay are registered; on the Forge bus Toggle
 * flips GunGuide's controls setting each time that key is pressed. render reads the setting every
 * frame and draws nothing when it is off, the HUD is hidden, a screen is open, there is no player
 * or the main hand holds no gun.
 */
package dev.obdevel.gunguide;

import com.tacz.guns.api.item.IGun;
import com.tacz.guns.client.input.*;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/** TaCZ's gun keys at the right edge, under a banner with the key that hides them. */
@Mod.EventBusSubscriber(modid = GunGuide.ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ControlsPanel {
    private ControlsPanel() {}

    // J: unbound in vanilla and TaCZ.
    static final KeyMapping KEY = new KeyMapping("key." + GunGuide.ID + ".controls", GLFW.GLFW_KEY_J, "key.category.tacz");
    /**
     * ARGB colours for the boxes, the key labels and the action names; PAD is in pixels.
     */
    static final int BOX = 0x90000000, BOUND = 0xFFFFD24A, NAME = 0xFFFFFFFF, PAD = 4;

    @SubscribeEvent
    public static void keys(RegisterKeyMappingsEvent e) {
        e.register(KEY);
    }

    @SubscribeEvent
    public static void register(RegisterGuiOverlaysEvent e) {
        // Drawn above every other overlay; the partial tick is not used.
        e.registerAboveAll("controls_panel", (gui, g, partial, w, h) -> render(g, w, h));
    }

    static void render(GuiGraphics g, int w, int h) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer p = mc.f_91074_;
        if (!GunGuide.on(GunGuide.CONTROLS) || p == null || mc.f_91066_.f_92062_
                || mc.f_91080_ != null || !(p.m_21205_().m_41720_() instanceof IGun)) return;
        Font font = mc.f_91062_;
        KeyMapping[] keys = {ShootKey.SHOOT_KEY, AimKey.AIM_KEY, ReloadKey.RELOAD_KEY,
            InspectKey.INSPECT_KEY, FireSelectKey.FIRE_SELECT_KEY, MeleeKey.MELEE_KEY, KEY};
        // With a 9-pixel font, line = 11 and y = -37, so the six rows fill a box from -37 to 37 (6
        // x 11 + 2 PAD = 74) centred on the anchor.
        int keyW = 0, width = 0, line = font.f_92710_ + 2, y = -3 * line - PAD;
        for (KeyMapping k : keys) keyW = Math.max(keyW, font.m_92852_(k.m_90863_()));
        // KEY takes part in both loops, so the banner text also fits within width: widest key
        // label, widest name and three paddings (left, gap, right).
        for (KeyMapping k : keys) width = Math.max(width, keyW + font.m_92852_(Component.m_237115_(k.m_90860_())) + 3 * PAD);
        float scale = (float) GunGuide.size();
        g.m_280168_().m_85836_();
        // Scaled from the right edge at middle height.
        g.m_280168_().m_252880_(w + GunGuide.at(GunGuide.PANEL_X), h / 2.0F + GunGuide.at(GunGuide.PANEL_Y), 0);
        g.m_280168_().m_85841_(scale, scale, 1);
        g.m_280509_(-width, y, 0, -y, BOX);
        // The banner box ends at y - 1, leaving a one-pixel gap above the main box.
        g.m_280509_(-width, y - line - PAD, 0, y - 1, BOX);
        for (int i = 0; i < keys.length; i++) {
            // The last, this mod's key, rides above as the banner.
            int row = i < 6 ? y + PAD + i * line : y - line - PAD / 2;
            g.m_280430_(font, keys[i].m_90863_(), PAD - width, row, BOUND);
            g.m_280430_(font, Component.m_237115_(keys[i].m_90860_()), 2 * PAD + keyW - width, row, NAME);
        }
        // Pops the pose pushed above, so overlays drawn later do not get this translation and
        // scale.
        g.m_280168_().m_85849_();
    }

    /** The show / hide key, on the Forge bus. */
    @Mod.EventBusSubscriber(modid = GunGuide.ID, value = Dist.CLIENT)
    public static final class Toggle {
        private Toggle() {}

        @SubscribeEvent
        public static void key(InputEvent.Key e) {
            // Only a press counts, not a repeat or a release, and only while no screen is open, so
            // typing the key into a screen does not toggle the panel.
            if (e.getAction() == GLFW.GLFW_PRESS && Minecraft.m_91087_().f_91080_ == null
                    && KEY.m_90832_(e.getKey(), e.getScanCode())) GunGuide.flipControls();
        }
    }
}
