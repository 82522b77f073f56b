// Stand-in for Minecraft.
package net.minecraft.core.component;
import net.minecraft.world.item.component.CustomData;
public class DataComponents {
    public record Type<T>(String name) {}
    public static final Type<CustomData> CUSTOM_DATA = new Type<>("custom_data");
}
