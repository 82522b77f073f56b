// Stand-in for Minecraft.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.UvMapping;
public interface SubmitNodeCollector {
    /**
     * Minecraft's collector has more submit methods.
     */
    void submitModelPart(ModelPart part, PoseStack poseStack, RenderType renderType, int light, int overlay, UvMapping sprite, int color);
}
