// Stand-in for Minecraft.
package net.minecraft.world.entity.item;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
/**
 * Has no gravity, pickup or despawn, unlike Minecraft.
 */
public class ItemEntity extends Entity {
    private static final EntityType<ItemEntity> TYPE = new EntityType<>(0.25F);
    private final ItemStack item;
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) { super(TYPE, level); setPos(x, y, z); this.item = item; }
    public ItemStack getItem() { return item; }
}
