// Stand-in for Minecraft.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.Vec3;
public abstract class Entity {
    public interface MoveFunction { void accept(Entity entity, double x, double y, double z); }
    private final EntityType<?> type;
    private final Level level;
    private final SynchedEntityData entityData;
    private double x, y, z;
    private float yRot, xRot, yRotO, xRotO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean noGravity, onGround, removed;
    private Pose pose = Pose.STANDING;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    public int tickCount;
    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        var builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
    }
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    protected void addAdditionalSaveData(ValueOutput output) {}
    protected void readAdditionalSaveData(ValueInput input) {}
    public SynchedEntityData getEntityData() { return entityData; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void snapTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRotO = yRot; this.xRot = xRotO = xRot; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public float getYRot(float partialTick) { return yRotO + (yRot - yRotO) * partialTick; }
    public float getXRot(float partialTick) { return xRotO + (xRot - xRotO) * partialTick; }
    public Vec3 getViewVector(float partialTick) {
        double pitch = Math.toRadians(getXRot(partialTick)), yaw = Math.toRadians(-getYRot(partialTick));
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public void push(double x, double y, double z) { deltaMovement = deltaMovement.add(x, y, z); }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean isRemoved() { return removed; }
    public boolean isAlive() { return !removed; }
    public void discard() { removed = true; }
    public Pose getPose() { return pose; }
    public void setPose(Pose pose) { this.pose = pose; }
    /**
     * Always false here, whereas Minecraft reads fire immunity from the entity type.
     */
    public boolean fireImmune() { return false; }
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) { return false; }
    /**
     * Only self-riding and an existing vehicle block riding here; Minecraft also checks canRide
     * and the vehicle's canAddPassenger.
     */
    public boolean startRiding(Entity vehicle) {
        if (vehicle == this || this.vehicle != null) return false;
        (this.vehicle = vehicle).addPassenger(this);
        return true;
    }
    public void stopRiding() { if (vehicle != null) vehicle.passengers.remove(this); vehicle = null; }
    protected void addPassenger(Entity passenger) { passengers.add(passenger); }
    public Entity getVehicle() { return vehicle; }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
    public LivingEntity getControllingPassenger() { return null; }
    public void positionRider(Entity passenger) { positionRider(passenger, Entity::setPos); }
    protected void positionRider(Entity passenger, MoveFunction move) { Vec3 at = getPassengerRidingPosition(passenger); move.accept(passenger, at.x, at.y, at.z); }
    public Vec3 getPassengerRidingPosition(Entity passenger) { return new Vec3(x, y + type.height, z); }
    /**
     * No empty-stack check here, whereas Minecraft spawns nothing for an empty stack.
     */
    public void spawnAtLocation(ServerLevel level, ItemStack stack) { level.addFreshEntity(new ItemEntity(level, x, y, z, stack)); }
    /**
     * Only counts the tick and keeps the previous rotations; Minecraft's base tick also handles
     * fire, fluids and portals.
     */
    public void tick() { tickCount++; yRotO = yRot; xRotO = xRot; }
    protected float maxUpStep() { return 0; }
    /**
     * Collision is a per-block column test against Level.solid with no hitbox, whereas Minecraft
     * collides the entity's box with block shapes.
     */
    public void move(Vec3 delta) {
        double nx = x + delta.x, ny = y + delta.y, nz = z + delta.z, top = surface(nx, ny, nz);
        if (top > ny && top - y > maxUpStep()) { nx = x; nz = z; top = surface(x, ny, z); }
        onGround = top > ny;
        if (onGround) deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
        setPos(nx, Math.max(ny, top), nz);
    }
    private double surface(double px, double py, double pz) {
        int by = (int) Math.floor(py);
        while (level.solid.contains(BlockPos.containing(px, by, pz))) by++;
        return by > Math.floor(py) ? by : py;
    }
}
