// Stand-in for Minecraft's RenderSystem: no renderer, so it does nothing.
package com.mojang.blaze3d.systems;

/**
 * This does nothing, unlike Minecraft, which sets GL state.
 */
public final class RenderSystem {
    public static void enableBlend() {}
    public static void defaultBlendFunc() {}
    public static void disableCull() {}
    public static void enableCull() {}
    public static void disableBlend() {}
    public static void setShader(java.util.function.Supplier<net.minecraft.client.renderer.ShaderInstance> shader) {}
}
