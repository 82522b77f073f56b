/*
 * Registers the hoverboard entity type under the key "hoverboard:hoverboard" when the class loads.
 * It builds the type from HoverBoardEntity's constructor in the MISC category, with a 1-wide,
 * 0.5-tall hitbox.
 */
package com.dortavel.hoverboard.registry;

import com.dortavel.hoverboard.entity.HoverBoardEntity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class ModEntities {
    public static final ResourceKey<EntityType<?>> HOVERBOARD_KEY = ResourceKey.create(
        Registries.ENTITY_TYPE,
        Identifier.fromNamespaceAndPath("hoverboard", "hoverboard")
    );

    /**
     * HOVERBOARD_KEY goes to both the registry call and the builder, so the registered id matches
     * the type's own key.
     */
    public static final EntityType<HoverBoardEntity> HOVERBOARD = Registry.register(
        BuiltInRegistries.ENTITY_TYPE,
        HOVERBOARD_KEY,
        EntityType.Builder.of(HoverBoardEntity::new, MobCategory.MISC)
            .sized(1F, 0.5F)
            .build(HOVERBOARD_KEY)
    );

    /**
     * The empty body only makes callers load this class, which runs the static initializer that
     * registers HOVERBOARD.
     */
    public static void register() {}
}
