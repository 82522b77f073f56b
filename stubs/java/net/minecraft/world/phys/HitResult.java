// Stand-in for Minecraft.
package net.minecraft.world.phys;
public class HitResult {
    public enum Type { MISS, BLOCK }
    private final Vec3 location;
    private final Type type;
    protected HitResult(Vec3 location, Type type) { this.location = location; this.type = type; }
    public Vec3 getLocation() { return location; }
    public Type getType() { return type; }
}
