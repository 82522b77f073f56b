// Stand-in for Minecraft.
package net.minecraft.core.particles;
import net.minecraft.resources.Identifier;
public class ParticleTypes {
    public static final Identifier CLOUD = Identifier.withDefaultNamespace("cloud"), END_ROD = Identifier.withDefaultNamespace("end_rod");
}
