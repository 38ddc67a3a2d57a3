// Stand-in for Shoulder Surfing's IShoulderSurfing.
package com.github.exopandora.shouldersurfing.api.client;

public interface IShoulderSurfing {
    com.github.exopandora.shouldersurfing.client.CrosshairRenderer getCrosshairRenderer();
}
