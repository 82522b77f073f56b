// Stand-in for Minecraft.
package net.minecraft.world.item;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
public class Items {
    public static final Item BRUSH = register("brush", new Item(new Item.Properties()));
    private static final Item[] DYES = new Item[16];
    static { for (DyeColor color : DyeColor.values()) DYES[color.ordinal()] = register(color.getName() + "_dye", new DyeItem(new Item.Properties())); }
    public static final Item RED_DYE = DYES[DyeColor.RED.ordinal()], LIGHT_BLUE_DYE = DYES[DyeColor.LIGHT_BLUE.ordinal()];
    private static Item register(String path, Item item) { return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(path), item); }
}
