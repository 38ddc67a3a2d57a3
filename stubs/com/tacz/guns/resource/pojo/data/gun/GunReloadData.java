// Stand-in for TaCZ's GunReloadData.
package com.tacz.guns.resource.pojo.data.gun;

public record GunReloadData(FeedType getType, GunReloadTime getFeed, GunReloadTime getCooldown) {}
