// Stand-in for TaCZ's FireSelectKey.
package com.tacz.guns.client.input;

public class FireSelectKey {
    public static final net.minecraft.client.KeyMapping FIRE_SELECT_KEY = new net.minecraft.client.KeyMapping("key.tacz.fire_select.desc", 'G', "key.category.tacz");
}
