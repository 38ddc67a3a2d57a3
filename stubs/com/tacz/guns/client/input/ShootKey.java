// Stand-in for TaCZ's ShootKey.
package com.tacz.guns.client.input;

public class ShootKey {
    public static final net.minecraft.client.KeyMapping SHOOT_KEY = new net.minecraft.client.KeyMapping("key.tacz.shoot.desc", 0 /* GLFW_MOUSE_BUTTON_LEFT */, "key.category.tacz");
}
