// Stand-in for FML's ModList: the mods that the host found.
package net.minecraftforge.fml;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    public final java.util.Set<String> loaded = new java.util.HashSet<>();
    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
