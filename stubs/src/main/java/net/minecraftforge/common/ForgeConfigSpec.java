// Stands in for Forge's ForgeConfigSpec, so the mod builds and runs without Forge: the keys a config
// file holds, with their defaults, ranges and comments, and their values once the file is loaded.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> tableComments;
    private volatile CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> tableComments) {
        this.values = values;
        this.tableComments = tableComments;
        values.forEach(value -> value.spec = this);
    }

    /** The config that each value's get() reads from from now on. */
    public void setConfig(CommentedConfig config) {
        // Only stores the config, unlike Forge, whose setConfig also corrects the config and saves
        // a file config it had to fix; here ModLoader calls correct first.
        this.config = config;
    }

    /**
     * Gives a missing key, or a value of the wrong type, its default, and brings a number back into
     * its range; puts the keys in the order they were defined, each with its comment. Returns
     * whether anything changed.
     */
    public boolean correct(CommentedConfig data) {
        // Changes are found by comparing the TOML text before and after, and a yes or no is
        // returned, where Forge's correct returns the number of corrections.
        String before = TomlFormat.instance().createWriter().writeToString(data);
        for (ConfigValue<?> value : values) {
            data.set(value.path, value.correct(data.remove(value.path)));
            data.setComment(value.path, value.comment);
        }
        tableComments.forEach(data::setComment);
        return !before.equals(TomlFormat.instance().createWriter().writeToString(data));
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> tableComments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String table) {
            path.add(table);
            if (comment != null)
                tableComments.put(new ArrayList<>(path), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(key(key), comment, defaultValue));
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(new DoubleValue(key(key), comment, defaultValue, min, max));
        }

        private List<String> key(String key) {
            List<String> keyPath = new ArrayList<>(path);
            keyPath.add(key);
            return keyPath;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T object = consumer.apply(this);
            return Pair.of(object, new ForgeConfigSpec(values, tableComments));
        }
    }

    public static class ConfigValue<T> {
        final List<String> path;
        final String comment;
        final T defaultValue;
        ForgeConfigSpec spec;

        ConfigValue(List<String> path, String comment, T defaultValue) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
        }

        Object correct(Object value) {
            return defaultValue.getClass().isInstance(value) ? value : defaultValue;
        }

        Object raw() {
            CommentedConfig loaded = spec.config;
            if (loaded == null)
                throw new IllegalStateException("Config value " + String.join(".", path) + " read before its config was loaded");
            return loaded.get(path);
        }

        @SuppressWarnings("unchecked")
        public T get() {
            return (T) raw();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, String comment, boolean defaultValue) {
            super(path, comment, defaultValue);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        DoubleValue(List<String> path, String comment, double defaultValue, double min, double max) {
            super(path, comment, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        Object correct(Object value) {
            return value instanceof Number ? Math.max(min, Math.min(max, ((Number) value).doubleValue())) : defaultValue;
        }

        @Override
        public Double get() {
            return ((Number) raw()).doubleValue();
        }
    }
}
