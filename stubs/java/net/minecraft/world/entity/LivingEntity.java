// Stand-in for Minecraft.
package net.minecraft.world.entity;
import java.util.Objects;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
public abstract class LivingEntity extends Entity {
    protected boolean jumping;
    public float xxa, zza, yBodyRot, yHeadRot;
    private float speed;
    private final AttributeSupplier attributes;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = Objects.requireNonNull(AttributeSupplier.DEFAULTS.get(type), "no default attributes");
    }
    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().add(Attributes.STEP_HEIGHT, 0.6);
    }
    public void setJumping(boolean jumping) { this.jumping = jumping; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }
    /**
     * Does nothing here; Minecraft drops loot and records the death.
     */
    public void die(DamageSource source) {}
    @Override protected float maxUpStep() { return (float) attributes.getValue(Attributes.STEP_HEIGHT); }
    @Override public void tick() { super.tick(); travel(new Vec3(xxa, 0, zza)); }
    /**
     * Ignores block friction and fluids, whereas Minecraft's travel slows by the ground block's
     * friction and handles water and lava.
     */
    public void travel(Vec3 input) {
        float flyingSpeed = getControllingPassenger() instanceof Player ? getSpeed() * 0.1F : 0.02F;
        Vec3 v = (input.lengthSqr() > 1 ? input.normalize() : input).scale(flyingSpeed);
        double sin = Math.sin(Math.toRadians(getYRot())), cos = Math.cos(Math.toRadians(getYRot()));
        push(v.x * cos - v.z * sin, v.y, v.z * cos + v.x * sin);
        move(getDeltaMovement());
        Vec3 m = getDeltaMovement();
        setDeltaMovement(m.x * 0.91, (isNoGravity() ? m.y : m.y - 0.08) * 0.98, m.z * 0.91);
    }
}
