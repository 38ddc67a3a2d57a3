// Stand-in for Shoulder Surfing's API entry point.
package com.github.exopandora.shouldersurfing.api.client;

import com.github.exopandora.shouldersurfing.client.CrosshairRenderer;

public final class ShoulderSurfing {
    private static final CrosshairRenderer RENDERER = new CrosshairRenderer();
    public static IShoulderSurfing getInstance() { return () -> RENDERER; }
}
