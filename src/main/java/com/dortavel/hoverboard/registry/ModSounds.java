/*
 * Creates the looping hoverboard sound event at class load and registers it under
 * "hoverboard:hoverboard_loop" when register() runs.
 */
package com.dortavel.hoverboard.registry;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class ModSounds {
    public static final Identifier HOVERBOARD_LOOP_ID = Identifier.fromNamespaceAndPath("hoverboard", "hoverboard_loop");
    /**
     * As a variable-range event, its hearing distance scales with playback volume.
     */
    public static SoundEvent HOVERBOARD_LOOP = SoundEvent.createVariableRangeEvent(HOVERBOARD_LOOP_ID);

    public static void register() {
        Registry.register(BuiltInRegistries.SOUND_EVENT, HOVERBOARD_LOOP_ID, HOVERBOARD_LOOP);
    }

}
