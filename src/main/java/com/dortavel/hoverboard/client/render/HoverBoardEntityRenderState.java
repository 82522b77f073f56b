/*
 * Per-frame snapshot of the board's rotation, tint (-1 meaning none) and light, filled by the
 * renderer and then drawn from.
 */
package com.dortavel.hoverboard.client.render;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class HoverBoardEntityRenderState extends LivingEntityRenderState
{
    public int color = -1;
    public float yRot;
    public float xRot;
    public int packedLight;
}
