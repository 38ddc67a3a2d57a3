// Stand-in for TaCZ's LuaAnimationStateMachine.
package com.tacz.guns.api.client.animation.statemachine;

public record LuaAnimationStateMachine(com.tacz.guns.api.client.animation.AnimationController getAnimationController) {}
