/*
 * A rideable hoverboard built as a LivingEntity. Each tick it first pushes itself up, based on
 * downward ray casts below and ahead, and then runs the vanilla tick. There, travel steers it by
 * the rider's yaw and quarter-strength input at the configured speed, and handles jumping: a hop
 * near the ground, or floating with gravity off in the End. Its tint is a synced int where -1
 * means none. The tint is saved under "BoardColor", set by dyes, cleared by a brush, and copied
 * into the item dropped when the board is hit.
 */
package com.dortavel.hoverboard.entity;

import com.dortavel.hoverboard.config.HoverBoardConfig;
import com.dortavel.hoverboard.registry.ModItems;

import java.lang.reflect.Field;
import java.util.Collections;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class HoverBoardEntity extends LivingEntity
{
    /**
     * Last input vector passed to super.travel while ridden, with a quarter of the rider's
     * sideways and forward input and no vertical part.
     */
    private Vec3 velocity = new Vec3(0, 0, 0);
    /**
     * Position at the end of the previous tick; spawnTrailParticles compares against it to tell
     * whether the board moved.
     */
    private double lastTickX, lastTickZ;
    /**
     * Reflective handle to LivingEntity's private jumping flag. It stays null if the lookup fails,
     * in which case jumping always reads as false.
     */
    private static Field JUMPING_FIELD;
    /**
     * Jump state from the previous ridden travel call, so a held jump key hops only once.
     */
    private boolean wasJumping = false;

    /**
     * Synced to clients so the renderer can read the tint; it defaults to -1, meaning untinted.
     */
    private static final EntityDataAccessor<Integer> COLOR =
            SynchedEntityData.defineId(HoverBoardEntity.class, EntityDataSerializers.INT);

    static {
        try {
            JUMPING_FIELD = LivingEntity.class.getDeclaredField("jumping");
            JUMPING_FIELD.setAccessible(true);
        } catch (Exception e) {
            // ignore
        }
    }

    public HoverBoardEntity(EntityType<? extends HoverBoardEntity> type, Level world)
    {
        super(type, world);
        // Gravity starts on; travel switches it off only while the rider holds jump in the End.
        this.setNoGravity(false);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput nbt)
    {
        super.addAdditionalSaveData(nbt);
        // Uses the same "BoardColor" key as the custom data on a dropped board item.
        nbt.putInt("BoardColor", this.getColor());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput nbt)
    {
        super.readAdditionalSaveData(nbt);
        // A missing key reads as -1, which leaves the synced default in place.
        int color = nbt.getIntOr("BoardColor", -1);
        if (color != -1) {
            this.setColor(color);
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder)
    {
        super.defineSynchedData(builder);
        builder.define(COLOR, -1);
    }

    public int getColor()
    {
        return this.getEntityData().get(COLOR);
    }

    public void setColor(int color)
    {
        this.getEntityData().set(COLOR, color);
    }

    /**
     * The board never wears armor or holds items: lookups return empty and stores are ignored.
     */
    public Iterable<ItemStack> getArmorItems()
    {
        return Collections.emptyList();
    }

    public ItemStack getEquippedStack(EquipmentSlot slot)
    {
        return ItemStack.EMPTY;
    }

    public void setEquippedStack(EquipmentSlot slot, ItemStack stack) {}

    @Override
    public HumanoidArm getMainArm()
    {
        return HumanoidArm.RIGHT;
    }

    @Override
    public void travel(Vec3 movementInput)
    {
        this.setOnGround(false);

        // The ridden branch runs only when the controlling passenger is a player. A non-player
        // rider matches neither branch, so the board doesn't move through travel.
        if (this.isAlive() && this.isVehicle() && this.getControllingPassenger() instanceof Player player)
        {
            this.setYRot(player.getYRot());
            // The board tilts a quarter of the rider's pitch, so a rider looking 40 degrees down
            // tilts it 10.
            this.setXRot(player.getXRot() * 0.25f);
            this.yBodyRot = this.getYRot();
            this.yHeadRot = this.yBodyRot;

            boolean jumping = false;
            try {
                if (JUMPING_FIELD != null) jumping = JUMPING_FIELD.getBoolean(player);
            } catch (Exception ignored) {}

            boolean isInEnd = this.level().dimension() == Level.END;

            if (jumping) {
                if (isInEnd) {
                    // With gravity off, applyHoverPhysics also returns early, so the board holds
                    // its height while the key is held.
                    this.setNoGravity(true);
                    // Reset vertical momentum while floating in the End
                    this.setDeltaMovement(this.getDeltaMovement().x, 0.0, this.getDeltaMovement().z);
                } else {
                    // Hops with 0.6 upward only when the jump key has just been pressed and one of
                    // the three ground samples is under 1.5 blocks away.
                    if (this.getEffectiveDistanceToGround() < 1.5 && !wasJumping) {
                        this.push(0, 0.6, 0);
                    }
                    this.setNoGravity(false);
                }
            } else {
                this.setNoGravity(false);
            }

            this.wasJumping = jumping;

            // Forward and sideways input are a quarter of the rider's; actual pace comes from
            // setSpeed.
            this.setSpeed(HoverBoardConfig.getInstance().hoverboardSpeed);

            // Full forward input (zza 1.0) becomes 0.25 before travel scales it by the speed.
            float forward = player.zza / 4.0f;
            float sideways = player.xxa / 4.0f;

            this.velocity = new Vec3(sideways, 0.0, forward);
            super.travel(this.velocity);
        }
        else if (this.isAlive() && !this.isVehicle())
        {
            // An empty board eases its pitch back to level: 10 becomes 8, then 6.4, and so on
            // until it is within 1 degree, when it snaps to 0.
            this.setNoGravity(false);
            float currentPitch = this.getXRot();
            if (Math.abs(currentPitch) > 1.0f) {
                this.setXRot(currentPitch * 0.8f);
            } else {
                this.setXRot(0.0f);
            }
            super.travel(movementInput);
        }
    }

    @Override
    public void die(DamageSource source)
    {
        super.die(source);
        // Discards right away, so there is no dying animation and no corpse left behind.
        this.discard();
    }

    /**
     * Any hit that isn't fire breaks the board, whatever the amount, because health is never
     * lowered here. Fire returns false and is ignored. A creative player removes the board without
     * a drop; anything else drops the item, with the tint kept in its custom data.
     */
    public boolean hurtServer(ServerLevel world, DamageSource source, float amount)
    {
        if (this.isRemoved()) return false;
        if (source.is(DamageTypeTags.IS_FIRE)) return false;
        if (source.getEntity() instanceof Player player && player.isCreative())
        {
            this.discard();
            return true;
        }

        ItemStack drop = new ItemStack(ModItems.HOVERBOARD_ITEM);
        if (this.getColor() != -1) {
            CompoundTag tag = new CompoundTag();
            tag.putInt("BoardColor", this.getColor());
            drop.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        }

        this.spawnAtLocation(world, drop);
        this.discard();
        return true;
    }

    public boolean canHit()
    {
        return true;
    }

    public boolean isPushable()
    {
        return true;
    }

    /**
     * Checks run in a fixed order: a brush first, which only acts if the board is tinted, then a
     * dye, then mounting unless the player is sneaking. The client returns SUCCESS and leaves the
     * change to the server.
     */
    public InteractionResult interact(Player player, InteractionHand hand, Vec3 hitPos)
    {
        ItemStack stack = player.getItemInHand(hand);

        // Restoración con Brocha
        if (stack.is(Items.BRUSH) && this.getColor() != -1) {
            if (!this.level().isClientSide()) {
                this.setColor(-1);
                this.level().playSound(null, this.blockPosition(), SoundEvents.BRUSH_GENERIC, SoundSource.PLAYERS, 1.0f, 1.0f);
            }
            return InteractionResult.SUCCESS;
        }

        // Tintar con Tintes (Prioridad sobre montar si se sostiene un tinte)
        if (stack.getItem() instanceof DyeItem dyeItem) {
            if (!this.level().isClientSide()) {
                // Derives the colour from the dye's item id: "red_dye" becomes "red" and maps to
                // DyeColor RED. Names that match no DyeColor fall back to WHITE.
                int rgb = DyeColor.byName(BuiltInRegistries.ITEM.getKey(dyeItem).getPath().replace("_dye", ""), DyeColor.WHITE).getTextureDiffuseColor();
                this.setColor(rgb);
                if (!player.isCreative()) {
                    stack.shrink(1);
                }
            }
            return InteractionResult.SUCCESS;
        }

        // Montar
        if (!player.isSecondaryUseActive())
        {
            if (!this.level().isClientSide())
            {
                // CONSUME when riding started, PASS when startRiding refused.
                return player.startRiding(this) ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    @Override
    public Vec3 getPassengerRidingPosition(Entity passenger)
    {
        // Seats the rider 0.85 above the board's position, regardless of which passenger it is.
        return new Vec3(this.getX(), this.getY() + 0.85F, this.getZ());
    }

    @Override
    protected void positionRider(Entity passenger, Entity.MoveFunction positionUpdater)
    {
        super.positionRider(passenger, positionUpdater);
        // Keeps the rider standing rather than in the vanilla sitting pose.
        if (passenger instanceof LivingEntity livingPassenger) livingPassenger.setPose(Pose.STANDING);
    }

    @Override
    public LivingEntity getControllingPassenger()
    {
        // The first passenger steers, provided it is a living entity; otherwise nothing controls
        // the board.
        return this.getFirstPassenger() instanceof LivingEntity le ? le : null;
    }

    public boolean shouldSitOnPassenger()
    {
        return false;
    }

    @Override
    public boolean fireImmune()
    {
        return true;
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource damageSource)
    {
        // Returning false means falls never damage the board.
        return false;
    }

    /**
     * Casts a ray down 5 blocks from 0.1 above the board at the given horizontal offset, hitting
     * block colliders and any fluid. With the board at y=64.6 and a hit at 64.0 it returns 0.6;
     * with no hit it returns 10.
     */
    private double getDistanceAt(double offsetX, double offsetZ)
    {
        Vec3 start = new Vec3(this.getX() + offsetX, this.getY() + 0.1, this.getZ() + offsetZ);
        Vec3 end = start.add(0, -5.0, 0);
        ClipContext context = new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.ANY, this);
        BlockHitResult hit = this.level().clip(context);
        if (hit.getType() == HitResult.Type.BLOCK) {
            return this.getY() - hit.getLocation().y;
        }
        return 10.0;
    }

    private double getEffectiveDistanceToGround()
    {
        // The smallest distance among three samples: straight below, and 0.8 and 1.5 blocks ahead
        // along the horizontal look. This lets the board lift before reaching a rise.
        double d1 = getDistanceAt(0, 0);
        Vec3 look = this.getViewVector(1.0f).multiply(1, 0, 1);
        // When looking almost straight up or down there is no usable direction, so only the sample
        // below counts.
        if (look.lengthSqr() > 0.01) {
            look = look.normalize();
            double d2 = getDistanceAt(look.x * 0.8, look.z * 0.8);
            double d3 = getDistanceAt(look.x * 1.5, look.z * 1.5);
            return Math.min(d1, Math.min(d2, d3));
        }
        return d1;
    }

    /**
     * Within 1.6 blocks of the ground, lift is 0.05 divided by the distance squared, capped at
     * 0.25. Vertical speed is then damped by 0.9. At 0.6 blocks the lift is about 0.139; at 0.3
     * blocks it is 0.556, capped to 0.25; at 0.1 blocks it is 0.25 plus 0.15 = 0.4. The distance
     * is floored at 0.05 to avoid dividing by zero.
     */
    private void applyHoverPhysics()
    {
        if (this.isNoGravity()) return;

        double targetHeight = 0.6;
        double distance = getEffectiveDistanceToGround();

        if (distance < targetHeight + 1.0)
        {
            double effectiveDistance = Math.max(0.05, distance);
            double lift = 0.05 / (effectiveDistance * effectiveDistance);
            lift = Math.min(lift, 0.25);

            if (distance < 0.2) lift += 0.15;

            this.push(0, lift, 0);

            Vec3 vel = this.getDeltaMovement();
            this.setDeltaMovement(vel.x, vel.y * 0.9, vel.z);
        }
    }

    public Item asItem()
    {
        return ModItems.HOVERBOARD_ITEM;
    }

    /**
     * Runs on the server only and sends particles to clients. It emits nothing unless the board
     * moved more than 0.01 blocks horizontally since last tick, because the check uses the square,
     * 0.0001. When it does emit, it sends five cloud particles, plus one end-rod particle on even
     * ticks.
     */
    private void spawnTrailParticles()
    {
        if (!this.level().isClientSide() && this.level() instanceof ServerLevel serverWorld)
        {
            double dx = this.getX() - lastTickX;
            double dz = this.getZ() - lastTickZ;
            double velocitySq = dx * dx + dz * dz;

            if (velocitySq < 0.0001) return;

            double px = this.getX();
            double py = this.getY() + 0.1;
            double pz = this.getZ();

            serverWorld.sendParticles(ParticleTypes.CLOUD, px, py, pz, 5, 0.2, 0.1, 0.2, 0.05);
            if (this.tickCount % 2 == 0) {
                serverWorld.sendParticles(ParticleTypes.END_ROD, px, py, pz, 1, 0.1, 0.1, 0.1, 0.02);
            }
        }
    }

    @Override
    public void tick()
    {
        // Lift is pushed before super.tick so that tick's travel and move include it.
        applyHoverPhysics();
        super.tick();
        if (this.isAlive()) {
            spawnTrailParticles();
        }
        // Recorded after the particle check so that the next tick measures this tick's movement.
        lastTickX = this.getX();
        lastTickZ = this.getZ();
    }

    /**
     * Two health points and a step height of 2.1, which lets the board step up rises of up to 2.1
     * blocks.
     */
    public static AttributeSupplier.Builder createAttributes()
    {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 2.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.30D)
                .add(Attributes.STEP_HEIGHT, 2.1D);
    }
}
