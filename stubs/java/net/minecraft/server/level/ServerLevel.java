// Stand-in for Minecraft.
package net.minecraft.server.level;
import net.minecraft.resources.*;
import net.minecraft.world.level.Level;
public class ServerLevel extends Level {
    public ServerLevel(ResourceKey<Level> dimension) { super(false, dimension); }
    /**
     * Only records the type, unlike Minecraft.
     */
    public void sendParticles(Identifier type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { sent.add(type); }
}
