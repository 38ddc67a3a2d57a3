// Stand-in for Forge's ForgeConfigSpec: in memory; reads throw until the host loads it.
package net.minecraftforge.common;

import java.util.*;

public class ForgeConfigSpec implements net.minecraftforge.fml.config.IConfigSpec<ForgeConfigSpec> {
    public final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
    private boolean loaded;
    /** Host: loaded, every value at its default. */
    public void load() {
        loaded = true;
        values.values().forEach(v -> v.current = null);
    }
    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String path = "";
        /**
         * The text is dropped; Forge writes it to the config file.
         */
        public Builder comment(String comment) { return this; }
        public Builder push(String name) { path += name + "."; return this; }
        public Builder pop() { path = path.replaceAll("\\w+\\.$", ""); return this; }
        public BooleanValue define(String name, boolean value) { return add(name, new BooleanValue(), value); }
        /**
         * min and max are ignored; Forge checks values against the range.
         */
        public IntValue defineInRange(String name, int value, int min, int max) { return add(name, new IntValue(), value); }
        public DoubleValue defineInRange(String name, double value, double min, double max) { return add(name, new DoubleValue(), value); }
        public ForgeConfigSpec build() { return spec; }
        private <V extends ConfigValue<T>, T> V add(String name, V value, T defaultValue) {
            value.spec = spec;
            value.value = defaultValue;
            spec.values.put(path + name, value);
            return value;
        }
    }
    public static class ConfigValue<T> implements java.util.function.Supplier<T> {
        ForgeConfigSpec spec;
        T value, current;
        public T get() { return current == null ? loaded(value) : current; }
        public void set(T value) { current = loaded(value); }
        /**
         * Only checks loading; Forge saves to the config file.
         */
        public void save() { loaded(null); }
        public T getDefault() { return value; }
        private <V> V loaded(V v) {
            if (!spec.loaded) throw new IllegalStateException("Config not loaded");
            return v;
        }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class IntValue extends ConfigValue<Integer> {}
    public static class DoubleValue extends ConfigValue<Double> {}
}
