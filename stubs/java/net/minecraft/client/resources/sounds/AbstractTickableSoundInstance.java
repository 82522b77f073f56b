// Stand-in for Minecraft.
package net.minecraft.client.resources.sounds;
import java.util.random.RandomGenerator;
import net.minecraft.sounds.*;
/**
 * The constructor ignores its sound, source and random here, whereas Minecraft stores them.
 */
public abstract class AbstractTickableSoundInstance implements SoundInstance {
    protected float volume = 1, pitch = 1;
    protected double x, y, z;
    protected boolean looping;
    protected int delay;
    private boolean stopped;
    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomGenerator random) {}
    public abstract void tick();
    protected final void stop() { stopped = true; }
    public boolean isStopped() { return stopped; }
    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
    public double getZ() { return z; }
}
