// Stand-in for TaCZ's ReloadKey.
package com.tacz.guns.client.input;

public class ReloadKey {
    public static final net.minecraft.client.KeyMapping RELOAD_KEY = new net.minecraft.client.KeyMapping("key.tacz.reload.desc", 'R', "key.category.tacz");
}
