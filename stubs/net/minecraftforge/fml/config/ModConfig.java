// Stand-in for FML's ModConfig.
package net.minecraftforge.fml.config;

public class ModConfig {
    /**
     * Only CLIENT; Forge also has COMMON and SERVER.
     */
    public enum Type { CLIENT }
}
