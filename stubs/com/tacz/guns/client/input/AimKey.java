// Stand-in for TaCZ's AimKey.
package com.tacz.guns.client.input;

public class AimKey {
    public static final net.minecraft.client.KeyMapping AIM_KEY = new net.minecraft.client.KeyMapping("key.tacz.aim.desc", 1 /* GLFW_MOUSE_BUTTON_RIGHT */, "key.category.tacz");
}
