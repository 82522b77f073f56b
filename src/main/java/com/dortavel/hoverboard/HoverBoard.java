/*
 * Sets up the mod on startup. It registers the mod's entities, items and sounds, loads the config,
 * and attaches default living-entity attributes to the hoverboard entity type. It also adds the
 * board item to the vanilla functional-blocks creative tab. The attribute call and the tab
 * listener read ModEntities.HOVERBOARD and ModItems.HOVERBOARD_ITEM, so they come after the
 * register calls.
 */
package com.dortavel.hoverboard;

import com.dortavel.hoverboard.config.HoverBoardConfig;
import com.dortavel.hoverboard.entity.HoverBoardEntity;
import com.dortavel.hoverboard.registry.ModEntities;
import com.dortavel.hoverboard.registry.ModItems;
import com.dortavel.hoverboard.registry.ModSounds;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HoverBoard implements ModInitializer
{
    public static final String MOD_ID = "hoverboard";
    /**
     * Shared logger named after the mod id, so its messages are tagged "hoverboard".
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize()
    {
        ModEntities.register();
        ModItems.register();
        ModSounds.register();
        HoverBoardConfig.load();

        FabricDefaultAttributeRegistry.register(ModEntities.HOVERBOARD, HoverBoardEntity.createAttributes());

        LOGGER.info("Hover Board mod initialized!");

        // Key for the vanilla "minecraft:functional_blocks" creative tab, built from its namespace
        // and path.
        ResourceKey<CreativeModeTab> functionalBlocksKey = ResourceKey.create(
                Registries.CREATIVE_MODE_TAB,
                Identifier.fromNamespaceAndPath("minecraft", "functional_blocks")
        );

        // Appends the board item to that tab's contents whenever the tab is built.
        CreativeModeTabEvents.modifyOutputEvent(functionalBlocksKey).register(content -> {
            content.accept(ModItems.HOVERBOARD_ITEM);
        });
    }
}
