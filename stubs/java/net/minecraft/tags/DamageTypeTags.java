// Stand-in for Minecraft.
package net.minecraft.tags;
import java.util.Set;
public class DamageTypeTags {
    public static final Set<String> IS_FIRE = Set.of("in_fire", "on_fire", "lava", "fireball");
}
