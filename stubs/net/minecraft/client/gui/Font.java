// Stand-in for Minecraft's Font: glyphs 6 pixels wide.
package net.minecraft.client.gui;

public class Font {
    public final int f_92710_ = 9;
    /**
     * A fixed 6 per character. Minecraft measures each glyph.
     */
    public int m_92852_(net.minecraft.network.chat.FormattedText text) { return 6 * text.toString().length(); }
}
