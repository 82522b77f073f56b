/*
 * Builds the board's mesh as one child part named board and returns it as a layer definition,
 * which a renderer bakes into the part given to the constructor.
 */
package com.dortavel.hoverboard.client.model;

import com.dortavel.hoverboard.client.render.HoverBoardEntityRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/**
 * One flat cuboid, a block square like the entity.
 */
public class HoverboardModel extends EntityModel<HoverBoardEntityRenderState>
{
    public HoverboardModel(ModelPart root)
    {
        super(root);
    }

    public static LayerDefinition getTexturedModelData()
    {
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("board",
                CubeListBuilder.create().addBox(-8.0F, -1.0F, -8.0F, 16.0F, 2.0F, 16.0F),
                PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 32);
    }
}
