// Stand-in for TaCZ's IGun.
package com.tacz.guns.api.item;

import net.minecraft.world.item.ItemStack;

public interface IGun {
    int getCurrentAmmoCount(ItemStack gun);
    net.minecraft.resources.ResourceLocation getGunId(ItemStack gun);
}
