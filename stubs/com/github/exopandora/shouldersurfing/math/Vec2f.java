// Stand-in for Shoulder Surfing's Vec2f.
package com.github.exopandora.shouldersurfing.math;

public record Vec2f(float x, float y) {}
