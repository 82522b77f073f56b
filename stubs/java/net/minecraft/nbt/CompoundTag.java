// Stand-in for Minecraft.
package net.minecraft.nbt;
import java.util.*;
import net.minecraft.world.level.storage.*;
public class CompoundTag implements ValueInput, ValueOutput {
    /**
     * Only int entries exist here, unlike Minecraft's tag.
     */
    private final Map<String, Integer> ints = new HashMap<>();
    public void putInt(String key, int value) { ints.put(key, value); }
    public int getIntOr(String key, int fallback) { return ints.getOrDefault(key, fallback); }
    public CompoundTag copy() { CompoundTag tag = new CompoundTag(); tag.ints.putAll(ints); return tag; }
}
