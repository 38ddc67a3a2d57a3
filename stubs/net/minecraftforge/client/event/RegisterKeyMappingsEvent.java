// Stand-in for Forge's RegisterKeyMappingsEvent: no key settings here.
package net.minecraftforge.client.event;

public class RegisterKeyMappingsEvent {
    /**
     * Ignores the key, unlike Forge, which adds it to the game's key mappings.
     */
    public void register(net.minecraft.client.KeyMapping key) {}
}
