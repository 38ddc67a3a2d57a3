// Stand-in for FML's ModLoadingContext: keeps the configs.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.fml.config.*;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public final Map<ModConfig.Type, IConfigSpec<?>> configs = new HashMap<>();
    public static ModLoadingContext get() { return INSTANCE; }
    /**
     * Only maps type to spec; Forge also creates a ModConfig.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) { configs.put(type, spec); }
}
