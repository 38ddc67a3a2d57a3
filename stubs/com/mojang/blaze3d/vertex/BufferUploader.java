// Stand-in for Minecraft's BufferUploader: keeps each draw.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    public static final java.util.List<BufferBuilder.RenderedBuffer> DRAWN = new java.util.ArrayList<>();
    /**
     * The buffer is stored instead of drawn.
     */
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) { DRAWN.add(buffer); }
}
