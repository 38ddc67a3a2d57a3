// Stand-in for TaCZ's InspectKey.
package com.tacz.guns.client.input;

public class InspectKey {
    public static final net.minecraft.client.KeyMapping INSPECT_KEY = new net.minecraft.client.KeyMapping("key.tacz.inspect.desc", 'H', "key.category.tacz");
}
