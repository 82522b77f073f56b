// Stand-in for Minecraft.
package net.minecraft.world.entity;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
    final float height;
    public EntityType(float height) { this.height = height; }
    public static class Builder<T extends Entity> {
        private float height;
        /**
         * Factory and category are dropped, whereas Minecraft's type keeps both to spawn entities.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(); }
        public Builder<T> sized(float width, float height) { this.height = height; return this; }
        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(height); }
    }
}
