// Stand-in for TaCZ's TimelessAPI: what the host gives it of each gun.
package com.tacz.guns.api;

import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.resource.index.CommonGunIndex;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public final class TimelessAPI {
    public static final Map<ResourceLocation, CommonGunIndex> INDEXES = new HashMap<>();
    public static final Map<Item, GunDisplayInstance> DISPLAYS = new HashMap<>();
    public static Optional<CommonGunIndex> getCommonGunIndex(ResourceLocation gunId) { return Optional.ofNullable(INDEXES.get(gunId)); }
    public static Optional<GunDisplayInstance> getGunDisplay(ItemStack stack) { return Optional.ofNullable(DISPLAYS.get(stack.m_41720_())); }
}
