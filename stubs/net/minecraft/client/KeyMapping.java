// Stand-in for Minecraft's KeyMapping: mouse buttons by number, keys by character.
package net.minecraft.client;

import net.minecraft.network.chat.Component;

public record KeyMapping(String name, int key, String category) {
    /**
     * The scan code is ignored, unlike Minecraft.
     */
    public boolean m_90832_(int key, int scanCode) { return key == this.key; }
    public String m_90860_() { return name; }
    public Component m_90863_() { return Component.m_237113_(key < 8 ? "Mouse " + (key + 1) : "" + (char) key); }
}
