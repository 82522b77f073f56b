// Stand-in for Minecraft.
package net.minecraft.client.renderer.rendertype;
import net.minecraft.resources.Identifier;
public record RenderType(Identifier texture) {
    public static RenderType entityCutoutNoCull(Identifier texture) { return new RenderType(texture); }
}
