// Stand-in for TaCZ's IGunOperator, which TaCZ mixes into every LivingEntity.
package com.tacz.guns.api.entity;

public interface IGunOperator {
    static IGunOperator fromLivingEntity(net.minecraft.world.entity.LivingEntity entity) { return (IGunOperator) entity; }
    ReloadState getSynReloadState();
}
