/*
 * Draws hoverboard entities in two steps. extractRenderState copies the interpolated rotation and
 * tint into a state object at full brightness. submit then orients the baked model from that state
 * and queues it with an opaque ARGB tint.
 */
package com.dortavel.hoverboard.client.render;

import com.dortavel.hoverboard.client.HoverBoardClient;
import com.dortavel.hoverboard.client.model.HoverboardModel;
import com.dortavel.hoverboard.entity.HoverBoardEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.UvMapping;
import net.minecraft.resources.Identifier;

public class HoverBoardEntityRenderer extends EntityRenderer<HoverBoardEntity, HoverBoardEntityRenderState>
{

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("hoverboard", "textures/entity/hoverboard.png");
    private final HoverboardModel model;

    public HoverBoardEntityRenderer(EntityRendererProvider.Context context)
    {
        super(context);
        // Bakes the layer registered in HoverBoardClient into the model this renderer reuses for
        // every board.
        this.model = new HoverboardModel(context.bakeLayer(HoverBoardClient.HOVERBOARD_LAYER));
    }

    @Override
    public HoverBoardEntityRenderState createRenderState()
    {
        return new HoverBoardEntityRenderState();
    }

    @Override
    public void extractRenderState(HoverBoardEntity entity, HoverBoardEntityRenderState state, float tickDelta)
    {
        super.extractRenderState(entity, state, tickDelta);
        // Uses rotations interpolated by tickDelta so that turning looks smooth between ticks.
        state.yRot = entity.getYRot(tickDelta);
        state.xRot = entity.getXRot(tickDelta);
        state.color = entity.getColor();
        // Drawn lit regardless of the surrounding light level.
        state.packedLight = LightTexture.FULL_BRIGHT;
    }

    @Override
    public void submit(HoverBoardEntityRenderState state, PoseStack matrices, SubmitNodeCollector collector,
                       CameraRenderState camera)
    {
        super.submit(state, matrices, collector, camera);

        matrices.pushPose();

        // Turns the model to face the board's yaw. The scale then flips X and Y into the model's
        // upside-down space, and the translate shifts it 0.15 along the flipped Y axis.
        matrices.rotate(Axis.YP.rotationDegrees(180.0F - state.yRot));
        matrices.scale(-1.0F, -1.0F, 1.0F);
        matrices.translate(0.0F, -0.15F, 0.0F);

        // A tint of 0x3AB3DA becomes 0xFF3AB3DA, fully opaque with any stored alpha bits dropped.
        // An untinted board (-1) draws as opaque white, which leaves the texture unchanged.
        int colorARGB = state.color != -1 ? (0xFF000000 | (state.color & 0x00FFFFFF)) : 0xFFFFFFFF;

        model.setupAnim(state);
        RenderType renderType = model.renderType(TEXTURE);
        collector.submitModelPart(model.root(), matrices, renderType,
                state.packedLight, OverlayTexture.NO_OVERLAY,
                (UvMapping) null,
                colorARGB);

        // Restores the pose stack so the transforms don't leak into later entities.
        matrices.popPose();
    }
}
