// Stand-in for Minecraft's GuiGraphics: keeps each text, or "box" for a fill, where drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import org.joml.Vector3f;

public class GuiGraphics {
    public record Drawn(String text, String color, float x, float y) {}
    public final List<Drawn> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    public PoseStack m_280168_() { return pose; }
    public int m_280430_(Font font, net.minecraft.network.chat.Component text, int x, int y, int color) { return m_280488_(font, text.toString(), x, y, color); }
    /**
     * Records "box" at the first corner only; Minecraft's fill paints the whole rectangle.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { m_280488_(null, "box", x1, y1, color); }
    public int m_280488_(Font font, String text, int x, int y, int color) {
        Vector3f at = pose.m_85850_().m_252922_().transformPosition(x, y, 0, new Vector3f());
        drawn.add(new Drawn(text, String.format("%08X", color), at.x, at.y));
        return x + 6 * text.length();
    }
}
