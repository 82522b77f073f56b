/*
 * Client-side setup that links the hoverboard entity type to its drawing code. It registers the
 * model layer's geometry and then the renderer that bakes that layer.
 */
package com.dortavel.hoverboard.client;

import com.dortavel.hoverboard.HoverBoard;
import com.dortavel.hoverboard.client.model.HoverboardModel;
import com.dortavel.hoverboard.client.render.HoverBoardEntityRenderer;
import com.dortavel.hoverboard.registry.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.Identifier;

public class HoverBoardClient implements ClientModInitializer
{

    /**
     * Layer id "hoverboard:hoverboard" with the "main" part; the renderer bakes this same
     * location, so both must match.
     */
    public static final ModelLayerLocation HOVERBOARD_LAYER =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath(HoverBoard.MOD_ID, "hoverboard"), "main");

    @Override
    public void onInitializeClient()
    {
        // The layer must have geometry before any HoverBoardEntityRenderer is built, because the
        // renderer's constructor bakes it.
        ModelLayerRegistry.registerModelLayer(HOVERBOARD_LAYER, HoverboardModel::getTexturedModelData);
        EntityRendererRegistry.register(ModEntities.HOVERBOARD, HoverBoardEntityRenderer::new);
    }
}
