// Stand-in for Minecraft.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public class Registry<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    public Identifier getKey(T value) { for (var e : byId.entrySet()) if (e.getValue() == value) return e.getKey(); return null; }
    /**
     * A duplicate id silently overwrites here, whereas Minecraft throws.
     */
    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) { registry.byId.put(id, value); return value; }
    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { return register(registry, key.location(), value); }
}
