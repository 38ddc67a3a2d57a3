// Stand-in for Shoulder Surfing's CrosshairRenderer.
package com.github.exopandora.shouldersurfing.client;

import com.github.exopandora.shouldersurfing.math.Vec2f;

public class CrosshairRenderer {
    private Vec2f crosshairOffset;
    /** Host: the crosshair's offset (y up), or null. */
    public void offset(Vec2f offset) { crosshairOffset = offset; }
}
