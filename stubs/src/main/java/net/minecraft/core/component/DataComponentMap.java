// Stand-in for Minecraft's DataComponentMap: an item stack's components, in name order.
package net.minecraft.core.component;

import java.util.Map;
import java.util.TreeMap;

public final class DataComponentMap {
    /**
     * This stub keys values by the type's printed name, where Minecraft keys them by the type
     * object itself.
     */
    private final Map<String, Object> values = new TreeMap<>();

    public DataComponentMap copy() {
        DataComponentMap copy = new DataComponentMap();
        copy.values.putAll(values);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) values.get(type.toString());
    }

    public <T> void set(DataComponentType<T> type, T value) {
        values.put(type.toString(), value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataComponentMap other && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
