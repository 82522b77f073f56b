// Stand-in for Minecraft.
package net.minecraft.world.damagesource;
import java.util.Set;
import net.minecraft.world.entity.Entity;
public record DamageSource(String type, Entity getEntity) {
    public boolean is(Set<String> tag) { return tag.contains(type); }
}
