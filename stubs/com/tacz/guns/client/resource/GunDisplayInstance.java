// Stand-in for TaCZ's GunDisplayInstance.
package com.tacz.guns.client.resource;

public record GunDisplayInstance(com.tacz.guns.api.client.animation.statemachine.LuaAnimationStateMachine getAnimationStateMachine) {}
