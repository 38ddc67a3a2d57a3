// Stand-in for TaCZ's AttachmentDataUtils: no attachments here.
package com.tacz.guns.util;

public final class AttachmentDataUtils {
    /**
     * Attachments are ignored here, unlike TaCZ.
     */
    public static int getAmmoCountWithAttachment(net.minecraft.world.item.ItemStack gun, com.tacz.guns.resource.pojo.data.gun.GunData gunData) { return gunData.getAmmoAmount(); }
}
