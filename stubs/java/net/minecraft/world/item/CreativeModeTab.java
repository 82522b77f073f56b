// Stand-in for Minecraft.
package net.minecraft.world.item;
import java.util.*;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.resources.ResourceKey;
public record CreativeModeTab(ResourceKey<CreativeModeTab> key) {
    public interface Output { void accept(Item item); }
    /**
     * Contains only items from Fabric listeners, unlike Minecraft.
     */
    public List<Item> getDisplayItems() {
        List<Item> items = new ArrayList<>();
        CreativeModeTabEvents.modifyOutputEvent(key).listeners.forEach(listener -> listener.modifyOutput(items::add));
        return items;
    }
}
