// Stand-in for Minecraft.
package net.minecraft.world.item;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
public class Item {
    public Item(Properties properties) {}
    public Component getName(ItemStack stack) { return Component.literal(BuiltInRegistries.ITEM.getKey(this).getPath()); }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public static class Properties {
        /**
         * Arguments are ignored here; Minecraft stores stack size and fire resistance.
         */
        public Properties stacksTo(int maxCount) { return this; }
        public Properties setId(ResourceKey<Item> id) { return this; }
        public Properties fireResistant() { return this; }
    }
}
