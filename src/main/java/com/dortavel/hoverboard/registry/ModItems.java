/*
 * Registers the single hoverboard item under "hoverboard:hoverboard_item" only when register() is
 * called, not at class load. The item stacks to one and resists fire.
 */
package com.dortavel.hoverboard.registry;

import com.dortavel.hoverboard.item.HoverBoardItem;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class ModItems {
    public static final Identifier HOVERBOARD_ID = Identifier.fromNamespaceAndPath("hoverboard", "hoverboard_item");
    public static final ResourceKey<Item> HOVERBOARD_KEY = ResourceKey.create(Registries.ITEM, HOVERBOARD_ID);
    /**
     * Stays null until register() runs, so earlier reads get null.
     */
    public static Item HOVERBOARD_ITEM;

    public static void register() {
        // HOVERBOARD_KEY is built from HOVERBOARD_ID, so the id set on the properties matches the
        // registry id.
        HOVERBOARD_ITEM = Registry.register(BuiltInRegistries.ITEM, HOVERBOARD_ID,
                new HoverBoardItem(new Item.Properties().stacksTo(1).setId(HOVERBOARD_KEY).fireResistant()));
    }
}
