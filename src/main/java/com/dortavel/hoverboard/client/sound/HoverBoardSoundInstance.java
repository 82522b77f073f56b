/*
 * A looping engine sound that follows a hoverboard each tick. Its volume and pitch rise with the
 * board's horizontal speed, capped by the configured volume. It stops itself once the board is
 * removed or has no rider.
 */
package com.dortavel.hoverboard.client.sound;

import com.dortavel.hoverboard.config.HoverBoardConfig;
import com.dortavel.hoverboard.entity.HoverBoardEntity;
import com.dortavel.hoverboard.registry.ModSounds;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

@Environment(EnvType.CLIENT)
public class HoverBoardSoundInstance extends AbstractTickableSoundInstance
{

    private final HoverBoardEntity hoverBoard;

    public HoverBoardSoundInstance(HoverBoardEntity hoverBoard)
    {
        super(ModSounds.HOVERBOARD_LOOP, SoundSource.NEUTRAL, SoundInstance.createUnseededRandom());
        this.hoverBoard = hoverBoard;
        this.looping = true;
        this.delay = 0;
        this.volume = 0.1F;
        this.pitch = 1.0F;
    }

    @Override
    public void tick() {
        // After stop() the sound manager drops the instance, so a new ride needs a new instance.
        if (hoverBoard.isRemoved() || !hoverBoard.isVehicle()) {
            this.stop();
            return;
        }

        this.x = hoverBoard.getX();
        this.y = hoverBoard.getY();
        this.z = hoverBoard.getZ();

        Vec3 vel = hoverBoard.getDeltaMovement();
        // Only horizontal speed counts, so falling or hovering up and down doesn't change the
        // sound.
        float speed = (float) Math.sqrt(vel.x * vel.x + vel.z * vel.z);

        if (speed >= 0.01F) {
            float maxVol = HoverBoardConfig.getInstance().hoverboardVolume;
            // At speed 0.2 the volume is 0.15 + 0.24 = 0.39, clamped to the config maximum, and
            // the pitch is 0.8 + 0.08 = 0.88. Pitch reaches its 1.2 ceiling at speed 1.0.
            this.volume = Mth.clamp(0.15F + speed * 1.2F, 0.15F, maxVol);
            this.pitch = Mth.clamp(0.8F + speed * 0.4F, 0.8F, 1.2F);
        } else {
            // Below 0.01 the board counts as idle and plays a quiet, low hum.
            this.volume = 0.1F;
            this.pitch = 0.7F;
        }
    }
}
