// Stand-in for Minecraft.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.*;
public class Level {
    public static final ResourceKey<Level> OVERWORLD = dimension("overworld"), END = dimension("the_end");
    public final Set<BlockPos> solid = new HashSet<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Object> sent = new ArrayList<>();
    private final boolean clientSide;
    private final ResourceKey<Level> dimension;
    public Level(boolean clientSide, ResourceKey<Level> dimension) { this.clientSide = clientSide; this.dimension = dimension; }
    private static ResourceKey<Level> dimension(String path) { return new ResourceKey<>(null, Identifier.withDefaultNamespace(path)); }
    public boolean isClientSide() { return clientSide; }
    public ResourceKey<Level> dimension() { return dimension; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sent.add(sound); }
    public void tick() {
        entities.removeIf(Entity::isRemoved);
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isRemoved() || entity.getVehicle() != null) continue;
            entity.tick();
            if (entity.isVehicle()) entity.positionRider(entity.getFirstPassenger());
        }
    }
    /**
     * Samples 1001 points, so corners can be skipped; Minecraft steps through every crossed block.
     */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.from(), to = context.to();
        for (int i = 0; i <= 1000; i++) {
            Vec3 at = from.add((to.x - from.x) * i / 1000, (to.y - from.y) * i / 1000, (to.z - from.z) * i / 1000);
            BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
            if (solid.contains(pos)) return new BlockHitResult(at, pos, false);
        }
        // A miss carries a null position here; Minecraft gives the block at the end point.
        return new BlockHitResult(to, null, true);
    }
}
