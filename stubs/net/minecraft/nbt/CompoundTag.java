// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

public class CompoundTag {
    private final java.util.Map<String, Boolean> flags = new java.util.HashMap<>();
    /**
     * Holds only boolean flags here.
     */
    public boolean m_128471_(String key) { return flags.getOrDefault(key, false); }
    public void m_128379_(String key, boolean value) { flags.put(key, value); }
}
