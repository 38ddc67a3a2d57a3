// Stand-in for TaCZ's GunReloadTime.
package com.tacz.guns.resource.pojo.data.gun;

public record GunReloadTime(float getEmptyTime, float getTacticalTime) {}
