// Stand-in for Minecraft's VertexConsumer.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer m_252986_(org.joml.Matrix4f matrix, float x, float y, float z);
    VertexConsumer m_85950_(float r, float g, float b, float a);
    void m_5752_();
}
