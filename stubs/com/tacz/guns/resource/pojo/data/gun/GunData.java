// Stand-in for TaCZ's GunData.
package com.tacz.guns.resource.pojo.data.gun;

public record GunData(GunReloadData getReloadData, int getAmmoAmount) {}
