// Stand-in for Minecraft.
package net.minecraft.client.resources.sounds;
import java.util.random.RandomGenerator;
public interface SoundInstance {
    static RandomGenerator createUnseededRandom() { return new java.util.Random(); }
}
