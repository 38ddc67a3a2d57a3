// Stand-in for Minecraft's BufferBuilder: keeps each vertex as {x, y, r, g, b, a}.
package com.mojang.blaze3d.vertex;

import java.util.List;
import org.joml.Vector3f;

public class BufferBuilder implements VertexConsumer {
    private List<float[]> vertices;
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { vertices = new java.util.ArrayList<>(); }
    public RenderedBuffer m_231175_() { return new RenderedBuffer(vertices); }
    /**
     * Empty here; Minecraft's endVertex finishes the current vertex.
     */
    public void m_5752_() {}
    public VertexConsumer m_252986_(org.joml.Matrix4f matrix, float x, float y, float z) {
        Vector3f at = matrix.transformPosition(x, y, z, new Vector3f());
        vertices.add(new float[] {at.x, at.y, 0, 0, 0, 0});
        return this;
    }
    public VertexConsumer m_85950_(float r, float g, float b, float a) {
        float[] v = vertices.get(vertices.size() - 1);
        v[2] = r; v[3] = g; v[4] = b; v[5] = a;
        return this;
    }
    public record RenderedBuffer(List<float[]> vertices) {}
}
