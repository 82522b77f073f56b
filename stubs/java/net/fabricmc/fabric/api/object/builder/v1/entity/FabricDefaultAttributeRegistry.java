// Stand-in for Fabric API.
package net.fabricmc.fabric.api.object.builder.v1.entity;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
public class FabricDefaultAttributeRegistry {
    public static void register(EntityType<? extends LivingEntity> type, AttributeSupplier.Builder builder) { AttributeSupplier.DEFAULTS.put(type, builder.build()); }
}
