// Stand-in for Minecraft.
package net.minecraft.sounds;
import net.minecraft.resources.Identifier;
public class SoundEvents {
    public static final SoundEvent BRUSH_GENERIC = new SoundEvent(Identifier.withDefaultNamespace("item.brush.brushing.generic"));
}
