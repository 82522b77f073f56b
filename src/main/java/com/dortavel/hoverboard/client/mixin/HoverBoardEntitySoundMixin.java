/*
 * Hooks into every entity's addPassenger on the client side and starts the board's looping sound
 * when the local player mounts a hoverboard.
 */
package com.dortavel.hoverboard.client.mixin;

import com.dortavel.hoverboard.client.sound.HoverBoardSoundInstance;
import com.dortavel.hoverboard.entity.HoverBoardEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public class HoverBoardEntitySoundMixin
{

    @Inject(method = "addPassenger", at = @At("TAIL"))
    private void hoverboard_startSound(Entity passenger, CallbackInfo ci)
    {
        Entity self = (Entity) (Object) this;

        // Only the local player's own mount starts a sound, so other riders seen nearby make none
        // here. The sound instance stops itself once the board is removed or empty.
        if (self instanceof HoverBoardEntity hoverboard && passenger == Minecraft.getInstance().player)
            Minecraft.getInstance().getSoundManager().play(new HoverBoardSoundInstance(hoverboard));
    }
}
