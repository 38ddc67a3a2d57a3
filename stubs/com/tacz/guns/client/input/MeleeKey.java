// Stand-in for TaCZ's MeleeKey.
package com.tacz.guns.client.input;

public class MeleeKey {
    public static final net.minecraft.client.KeyMapping MELEE_KEY = new net.minecraft.client.KeyMapping("key.tacz.melee.desc", 'V', "key.category.tacz");
}
