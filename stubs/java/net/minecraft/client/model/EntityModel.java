// Stand-in for Minecraft.
package net.minecraft.client.model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;
public abstract class EntityModel<T extends LivingEntityRenderState> {
    private final ModelPart root;
    protected EntityModel(ModelPart root) { this.root = root; }
    public ModelPart root() { return root; }
    public RenderType renderType(Identifier texture) { return RenderType.entityCutoutNoCull(texture); }
    public void setupAnim(T state) {}
}
