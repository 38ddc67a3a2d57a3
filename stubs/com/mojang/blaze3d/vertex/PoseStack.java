// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class PoseStack {
    private final java.util.Deque<Pose> stack = new java.util.ArrayDeque<>();
    public PoseStack() { stack.push(new Pose(new Matrix4f())); }
    public void m_85836_() { stack.push(new Pose(new Matrix4f(m_85850_().pose))); }
    public void m_85849_() { stack.pop(); }
    public void m_85841_(float x, float y, float z) { m_85850_().pose.scale(x, y, z); }
    public void m_252880_(float x, float y, float z) { m_85850_().pose.translate(x, y, z); }
    public Pose m_85850_() { return stack.peek(); }
    /**
     * Position matrix only; Minecraft's Pose also has a normal matrix.
     */
    public record Pose(Matrix4f pose) {
        public Matrix4f m_252922_() { return pose; }
    }
}
